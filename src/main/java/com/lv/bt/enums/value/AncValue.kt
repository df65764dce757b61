/*
 * ANC and ambient modes as setting values, coded by integers 0 to 4.
 */
package com.lv.bt.enums.value

enum class AncValue(
    /**
     * anc value
     */
    val value: Int
) : SettingValue {
    OFF(0),
    ANC_LOW(1),
    ANC_HIGH(2),
    AMBIENT_VOICE_LISTENING(3),
    AMBIENT_AMBIENT_LISTENING(4);

}
