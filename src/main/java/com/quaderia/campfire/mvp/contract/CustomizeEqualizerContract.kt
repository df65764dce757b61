/*
 * Contract for editing a custom equalizer: the presenter writes single band gains, loads and saves
 * named band sets and resets bands, and the view receives results through matching callbacks.
 */
package com.quaderia.campfire.mvp.contract

import com.quaderia.campfire.mvp.base.PrinterBaseView
import com.lv.bt.callback.eq.MBandInfo

interface CustomizeEqualizerContract {
    interface CustomizeEqualizerView:PrinterBaseView{
        fun onSetEQInfo(isSuccess: Boolean, bandIndex: Int, gain: Double)

        fun onGotUserBands(userBands: List<MBandInfo>)

        fun onResetStart()

        /**
         * Passes the band list together with the success flag, so the view gets data along with
         * the outcome.
         */
        fun onResetDone(isSuccess: Boolean, data: List<MBandInfo>)
    }

    interface ICustomizeEqualizerPresenter{
        fun setEQInformation(bandIndex: Int, gain: Double)

        fun getEQInformation(eqName: String)

        fun resetUserInfo(lastData: List<MBandInfo>,oldData: List<MBandInfo>)

        fun saveEqToLocal(eqName: String, bandList: List<MBandInfo>)
    }
}
