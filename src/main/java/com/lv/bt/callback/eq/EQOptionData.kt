/*
 * Wraps a preset number. The init block maps that number to OFF, USER or PRE_SET. toPreSet turns
 * it into the library PreSet, and nameResId looks up a display resource id for that PreSet on each
 * read.
 */
package com.lv.bt.callback.eq

import com.lv.bt.util.PresetName
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.PreSet
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.PreSetType

class EQOptionData(var value: Int, var localName : String? = null) {

    var type: Type = Type.OFF
    var bandList: List<MBandInfo>? = null

    val nameResId: Int
        get() = PresetName.getPresetName(toPreSet())

    /**
     * Type is derived only once, here; assigning value later does not update it.
     */
    init {
        type = when (value) {
            PreSetType.OFF.value -> Type.OFF
            PreSetType.USER.value -> Type.USER
            else -> Type.PRE_SET
        }

    }

    fun toPreSet(): PreSet = PreSet(value)

    enum class Type(val value: Int) {
        OFF(PreSetType.OFF.value), USER(PreSetType.USER.value), PRE_SET(PreSetType.PRE_SET.value)
    }

    override fun toString(): String {
        return "EQOptionData(type=$type, value=$value name=$nameResId)"
    }


}
