/*
 * Names the four kinds of equalizer information: enable state, available presets, selected preset
 * and custom configuration.
 */
package com.lv.bt.callback.eq

enum class EQInfoType {
    EQ_ENABLE, EQ_AVAILABLE_PRESET, EQ_SELECTED_SET, EQ_CUSTOM_CONFIG
}
