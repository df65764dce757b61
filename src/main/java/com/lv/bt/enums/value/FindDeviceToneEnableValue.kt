package com.lv.bt.enums.value

/**
 * Only ENABLE exists, so this value always carries true.
 */
enum class FindDeviceToneEnableValue(
    /**
     * enable
     */
    val value: Boolean
) : SettingValue {
    ENABLE(true);

}
