package com.lv.bt.enums.value

/**
 * The find-device tone on or off.
 */
enum class FindDeviceToneEnableValue(
    /**
     * enable
     */
    val value: Boolean
) : SettingValue {
    ENABLE(true),
    DISABLE(false);

}
