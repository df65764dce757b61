/*
 * Presenter for the main equalizer screen. It asks the device for EQ information and caches what
 * comes back: the preset list, the selected preset value and name, and the custom bands. It tells
 * the view once both the presets and the selection are known. One callback fires per info type, so
 * whichever of presets or selection arrives second triggers the view. The cached bands seed new
 * custom EQs and are handed to the view on request, and a successful switch to the user preset
 * replaces them. A flag limits requests to one per two seconds unless a complete result arrives
 * sooner.
 */
package com.quaderia.campfire.mvp.presenter

import androidx.lifecycle.LifecycleOwner
import com.quaderia.base.lib.utils.Logger
import com.quaderia.campfire.R
import com.quaderia.campfire.mvp.base.PrinterBasePresenter
import com.quaderia.campfire.mvp.contract.EqualizerContract
import com.lv.bt.callback.eq.EQInfoType
import com.lv.bt.callback.eq.EQOptionData
import com.lv.bt.callback.eq.MBandInfo
import com.lv.bt.core.BluetoothEngine
import com.lv.bt.util.customeq.EqDataManager
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.PreSetType
import kotlin.random.Random

class EqualizerPresenter : PrinterBasePresenter<EqualizerContract.EqualizerView>(), EqualizerContract.IEqualizerPresenter {

    /**
     * preset data list
     */
    private var presets: MutableList<EQOptionData>? = null

    /**
     * selected preset value：PreSetType
     */
    private var selectedValue: Int? = null

    /**
     * Current selected :  Name of the custom tone
     */
    private var selectedName: String? = null

    /**
     * User-customized audio information displayed on the page
     */
    private var mUserBands: List<MBandInfo>? = null

    /**
     * Is false while a request is open; it is set back to true by a timer after 2000 ms, or sooner
     * once the presets and the selection are both known.
     */
    private var canGetEqData = true

    /**
     * Get audio data
     */
    override fun getEQData() {
        // Calls made within the window are dropped without any message to the view.
        if (!canGetEqData) {
            return
        }
        canGetEqData = false
        // The timer opens requests again even if the device never answers.
        GaiaClientService.getTaskManager().schedule({
            canGetEqData = true
        }, 2000)

        Logger.v("getEqdata")
        // This callback can run several times for one request, once for each info type the device
        // reports.
        BluetoothEngine.getEQInformation(mView as LifecycleOwner) { infoType, eqDatas ->
            when (infoType) {
                EQInfoType.EQ_ENABLE -> {
                    Logger.v(
                        if (eqDatas.eqEnabled == true) "EQ可用" else "EQ不可用，需要播放音频时才能使用EQ"
                    )
                    // A null eqEnabled is treated the same as disabled.
                    if (eqDatas.eqEnabled == true) {
                        mView?.onStateEQEnabled(true)
                    } else {
                        mView?.onStateEQEnabled(false)
                    }
                }
                EQInfoType.EQ_AVAILABLE_PRESET -> {
                    // A null preset list from the device clears the cache, so the view is not told
                    // until presets arrive again.
                    presets = eqDatas.presets?.toMutableList()
                    // Both checks are needed because the selection may not have arrived yet;
                    // whichever event completes the pair notifies the view.
                    if (!presets.isNullOrEmpty() && selectedValue != null) {
                        canGetEqData = true
                        mView?.onGotPresetsAndSelectedEQ(
                            presets!!,
                            selectedValue!!,
                            selectedName
                        )
                    }
                }
                EQInfoType.EQ_SELECTED_SET -> {
                    // selectedName is kept for the presets branch, while this branch passes the
                    // name straight from the event.
                    selectedValue = eqDatas.selectedPreset?.value
                    selectedName = eqDatas.selectedPreset?.localName
                    if (!presets.isNullOrEmpty() && selectedValue != null) {
                        canGetEqData = true
                        mView?.onGotPresetsAndSelectedEQ(
                            presets!!,
                            selectedValue!!,
                            eqDatas.selectedPreset?.localName
                        )
                    }
                }
                EQInfoType.EQ_CUSTOM_CONFIG -> {
                    // Nothing goes to the view here; the bands are read later by addNewEq and
                    // getUserBandsInfo.
                    mUserBands = eqDatas.userBands
                }
                else -> {

                }
            }
        }
    }

    private fun eqData2String(data: EQOptionData): String {
        return StringBuilder().append("type=").append(data.type).append(" value=")
            .append(data.value)
            .append(" text=").append(111111).toString()
    }

    /**
     * position is passed through unchanged so the view can tie the result to its list row.
     */
    override fun selectEQMode(data: EQOptionData, position: Int) {
        mView.showLoading("")
        BluetoothEngine.selectEQMode(mView as LifecycleOwner, data) { success ->
            mView.hideLoading()
            mView.onSetEQModeFinished(success, position)
            // Only a successful switch to the user preset that has a local name replaces the
            // cached bands, so later new EQs are built from that preset.
            if (success && data.value == PreSetType.USER.value && data.localName != null) {
                mUserBands = data.bandList
            }
        }
    }

    override fun addNewEq() {
        // New EQs can only be built once bands have come from the device or from a user preset
        // selection.
        if (mUserBands == null) {
            mView?.showMsg("暂不支持添加")
            return
        }
        // The context is taken before the async call so the callback can resolve its message
        // strings.
        val context = mView.viewContext()
        val eqName = EqDataManager.genName()
        val bands: MutableList<MBandInfo> = java.util.ArrayList()

        if (mUserBands != null) {

            // At most the first seven bands are used; for example, ten cached bands give bands 0
            // to 6.
            val onlyEditBands = if (mUserBands!!.size > 7) mUserBands!!.subList(0, 7) else mUserBands

            for (item in onlyEditBands!!) {
                // Each new band is built from a cached one with its gain set to 0.0.
                val bandInfo = MBandInfo(item)
                bandInfo.gain = 0.0
                bands.add(bandInfo)
            }
        }


        // One band chosen at random gets a gain in the range -12.0 to below 3.0, so the new EQ is
        // not flat; with seven bands the index is 0 to 6.
        bands[Random.nextInt(0, bands.size)].gain = Random.nextDouble(-12.0, 3.0)

        // The name from genName is used both to store the EQ and to show it in the view.
        BluetoothEngine.addNewEqData(eqName, bands) { result ->

            if (result) {
                mView?.showMsg(context.getString(R.string.add_succ))
                mView?.showNewEqData(eqName, bands)
            } else {
                mView?.showMsg(context.getString(R.string.add_failed))
            }
        }

    }

    override fun clearAllLocalEq() {
        BluetoothEngine.clearAllLocalEq()
        // The reload that follows is under the same two-second limit as any other getEQData call.
        getEQData()
    }

    /**
     * Get user-customized audio information displayed on the page
     */
    override fun getUserBandsInfo(): List<MBandInfo>? {
        // Returns null until bands have been received or set by a preset selection.
        return mUserBands
    }
}
