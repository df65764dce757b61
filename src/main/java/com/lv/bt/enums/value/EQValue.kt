/*
 * Six EQ choices as setting values, coded by integers 0 to 5.
 */
package com.lv.bt.enums.value

enum class EQValue (
    /**
     * eq value
     */
    val value: Int
) : SettingValue {
    EQ1(0),
    EQ2(1),
    EQ3(2),
    EQ4(3),
    EQ5(4),
    EQ_USER(5);

}
