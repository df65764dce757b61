/*
 * Contract for the equalizer screen: the presenter loads presets, selects modes, adds, reads and
 * clears equalizer data, and the view gets presets, enable state, selection results and new
 * equalizer bands.
 */
package com.quaderia.campfire.mvp.contract

import android.content.Context

import com.quaderia.campfire.mvp.base.PrinterBaseView
import com.lv.bt.callback.eq.EQOptionData
import com.lv.bt.callback.eq.MBandInfo

object EqualizerContract {

    interface EqualizerView : PrinterBaseView{
        /**
         * selectedName is nullable, so views must handle a missing selected name.
         */
        fun onGotPresetsAndSelectedEQ(presets: MutableList<EQOptionData>, selectedValue: Int, selectedName: String?)

        fun onStateEQEnabled(isEnable: Boolean)

        fun onSetEQModeFinished(isSuccess: Boolean, position: Int)

        fun showNewEqData(name: String,bandList: List<MBandInfo>)

        /**
         * Lets the presenter obtain an Android Context through the view.
         */
        fun viewContext():Context
    }

    interface IEqualizerPresenter{
        fun getEQData()

        fun selectEQMode(data: EQOptionData, position: Int)

        fun addNewEq()

        /**
         * Returns a nullable list, so callers must handle null.
         */
        fun getUserBandsInfo():List<MBandInfo>?

        fun clearAllLocalEq()
    }
}
