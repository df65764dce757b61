/*
 * Lists the settings that can be read or written, each paired with the string key that identifies
 * it.
 */
package com.lv.bt.enums

/**
 * @Description: 支持的设置的类型，比如anc
 */
enum class SettingKey(
    /**
     * 设置key
     */
    val key: String
) {
    AUTO_OFF_TIMER("auto_off"),
    ANC("anc"),
    DEVICE_NAME("device_name"),
    IN_EAR_DETECTION("in_ear_detection"),
    PING_MY_EARPHONE("ping_my_earphone"),
    EQ("equalizer"),
    FIND_DEVICE_TONE("find_device_tone_enable");
}
