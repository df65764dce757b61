/*
 * Holds equalizer state where every field defaults to null, so parts that were never set can be
 * told apart from set ones.
 */
package com.lv.bt.callback.eq

data class EQDatas(
    var eqEnabled: Boolean? = null,
    var presets: List<EQOptionData>? = null,
    var selectedPreset: EQOptionData? = null,
    var userBands: List<MBandInfo>? = null
)
