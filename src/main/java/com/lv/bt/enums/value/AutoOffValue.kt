/*
 * Auto-off timer choices as setting values, coded by integers 0 to 4.
 */
package com.lv.bt.enums.value

enum class AutoOffValue(
    /**
     * auto off value
     */
    val value: Int
) : SettingValue {
    TEN_MIN(0),
    THIRTY_MIN(1),
    ONE_HOUR(2),
    THREE_HOURS(3),
    NEVER(4);

}
