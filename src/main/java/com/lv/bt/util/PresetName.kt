/*
 * Returns the integer value of a PreSet unchanged.
 */
package com.lv.bt.util

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.PreSet

object PresetName {

    fun getPresetName(preset: PreSet): Int {
        return preset.value
    }

}
