/*
 * Presenter for the custom equalizer screen. It reads a stored named EQ from EqDataManager and
 * hands its bands to the view. It sends single-band gain changes to the device through
 * BluetoothEngine and reports each result back. It saves edited band lists locally, and it resets
 * by sending every band of an earlier list again. The reset sends one band at a time, 200 ms
 * apart, each on the main thread, and gathers the callbacks into a shared count and success flag
 * so the view hears once all have answered.
 */
package com.quaderia.campfire.mvp.presenter

import androidx.lifecycle.LifecycleOwner
import com.quaderia.campfire.mvp.base.PrinterBasePresenter
import com.quaderia.campfire.mvp.contract.CustomizeEqualizerContract
import com.lv.bt.callback.eq.MBandInfo
import com.lv.bt.core.BluetoothEngine
import com.lv.bt.util.customeq.EqDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CustomizeEqualizerPresenter : PrinterBasePresenter<CustomizeEqualizerContract.CustomizeEqualizerView>() , CustomizeEqualizerContract.ICustomizeEqualizerPresenter {
    /**
     * The lookup is synchronous, so loading is shown and hidden within this one call; an unknown
     * name gives a message instead of bands.
     */
    override fun getEQInformation(eqName: String) {
        mView.showLoading("获取自定义音效数据")
        val eqDataByName = EqDataManager.getEqDataByName(eqName)
        if (null == eqDataByName) {
            mView.showMsg("Data error.")
        } else {
            mView.onGotUserBands(eqDataByName)
        }
        mView.hideLoading()
    }

    override fun setEQInformation(bandIndex: Int, gain: Double) {
        // The view must also be a LifecycleOwner or this cast fails; the callback passes back the
        // band index and gain so the view can match the result to its edit.
        BluetoothEngine.setCustomEq(mView as LifecycleOwner, bandIndex, gain) { success ->
            mView.onSetEQInfo(success, bandIndex, gain)
        }

    }

    /**
     * Stores the bands locally only; nothing is sent to the device here.
     */
    override fun saveEqToLocal(eqName: String, bandList: List<MBandInfo>) {
        EqDataManager.editEqData(eqName,bandList)
    }

    private fun userBands2String(bandInfo: MBandInfo): String {
        return StringBuilder().append("MBandInfo: id=")
            .append(bandInfo.id).append(",frequency=")
            .append(bandInfo.frequency).append(",q=")
            .append(bandInfo.q).append(",filter=")
            .append(bandInfo.filter).append(",gain=")
            .append(bandInfo.gain).append(",editable=")
            .append(bandInfo.editable).toString()
    }

    /**
     * The position of each entry in oldData is used as its band index; lastData is what the view
     * gets back if any band fails.
     */
    override fun resetUserInfo(
        lastData: List<MBandInfo>,
        oldData: List<MBandInfo>
    ) {
        var success = true
        var count = 0
        mView.onResetStart()

        // The loop runs off the main thread so its delay can space the sends 200 ms apart, so ten
        // bands take about two seconds to be issued.
        GlobalScope.launch(Dispatchers.IO) {
            for (index in 0 until oldData.size) {
                delay(200)
                GlobalScope.launch(Dispatchers.Main) {
                    BluetoothEngine.setCustomEq(mView as LifecycleOwner, index, oldData[index].gain) {
                        count++
                        if (!it) {
                            success = false
                        }

                        // Done is reported only when the number of callbacks equals the list size;
                        // with an empty oldData no send is made, so onResetDone is not called.
                        if (count == oldData.size) {
                            mView.onResetDone(success, if (success) oldData else lastData)
                        }
                    }
                }
            }
        }

    }


}
