/*
 * In-ear detection on or off, as a setting value holding a Boolean.
 */
package com.lv.bt.enums.value

enum class InEarDetectionValue (
    /**
     * 开关
     */
    val value: Boolean
) : SettingValue {
    ENABLE(true),
    DISABLE(false);

}
