/*
 * Declares the contract for a Bluetooth device engine: setup and release around the application
 * lifecycle, scanning and connecting, reading device details and battery levels, button and EQ
 * settings, and firmware upgrades from a File, a Uri or a remote binary URL. None of the methods
 * returns a value, so results come back only through the lambdas or callback objects passed in.
 * Most calls also take a LifecycleOwner alongside a Context.
 */
package com.lv.bt.core

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LifecycleOwner

import com.lv.bt.callback.DownloadCallback
import com.lv.bt.callback.DownloadResultFilter
import com.lv.bt.callback.OTACallback
import com.lv.bt.callback.ScanCallback
import com.lv.bt.callback.UpgradeXmlCallback
import com.lv.bt.callback.eq.EQDatas
import com.lv.bt.callback.eq.EQInfoType
import com.lv.bt.callback.eq.EQOptionData
import com.lv.bt.callback.eq.MBandInfo
import com.qualcomm.qti.gaiaclient.core.repository.voiceui.GemoNewProtocolRepository
import com.qualcomm.qti.gaiaclient.core.requests.gemo.RequestModel

import java.io.File

interface BluetoothEngineInterface {
    fun initOnApplicationCreate(context: Context)

    fun registerConnectionListener(owner: LifecycleOwner, listener: (state: Boolean) -> Unit)

    /**
     * The device is identified by both name and address, and the outcome arrives only through the
     * three-argument callback, whose last argument may be null.
     */
    fun connectDevice(
        applicationContext: Context,
        deviceName: String,
        deviceAddress: String,
        requestModel: RequestModel,
        owner: LifecycleOwner,
        callback: (Boolean, String, ByteArray?) -> Unit
    )

    fun getUpgradeConfigXml(owner: LifecycleOwner, context: Context, xmlUrl: String, xmlListener: UpgradeXmlCallback?)

    /**
     * RemoteOtaDownloadCallback calls this one after a download.
     */
    fun startUpgrade(owner: LifecycleOwner, context: Context, otaFile: File, cb: OTACallback?)

    /**
     * Takes the same three optional callbacks that RemoteOtaDownloadCallback is built with; in
     * that class a null downloadResultFilter means the downloaded file goes straight to
     * startUpgrade without verification.
     */
    fun startUpgradeFromRemoteOTAFile(
        owner: LifecycleOwner,
        context: Context,
        remoteBinUrl: String,
        binDownloadCallback: DownloadCallback?,
        downloadResultFilter: DownloadResultFilter?,
        otaCallback: OTACallback?,
    )

    /**
     * The same upgrade entry point as the File overload, but it takes a Uri instead of a File.
     */
    fun startUpgrade(owner: LifecycleOwner, context: Context, otaFile: Uri, cb: OTACallback?)

    fun getEarphoneSerialNumber(applicationContext: Context, owner: LifecycleOwner, cb: (String?) -> Unit)
    fun getDeviceFirmwareVersion(applicationContext: Context, owner: LifecycleOwner, cb: (String?) -> Unit)
    fun resetRepositories(context: Context, hardReset: Boolean)

    fun scanDevice(applicationContext: Context, timeout: Long, listener: ScanCallback)
    fun stopScanDevice(applicationContext: Context)
    fun stopGetBatteryLevel()

    fun getGaiaVersion(applicationContext: Context, owner: LifecycleOwner, cb: (String?) -> Unit)

    /**
     * Battery readings reach cb as two Ints, which and level, and the isContinuous flag with its
     * interval decides whether reading repeats.
     */
    fun getBatteryLevel(owner: LifecycleOwner, applicationContext: Context, isContinuous: Boolean, interval: Long, cb: (which: Int, level: Int) -> Unit)

    fun registerBatteryLevelListener(context: Context, requestModel: RequestModel, listener: GemoNewProtocolRepository.BatteryLevelListener)
    fun unregisterBatteryLevelListener()
    fun abortUpgrade(context: Context)

    fun getButtonEnableState(owner: LifecycleOwner, applicationContext: Context, cb: (array: Array<Boolean>?) -> Unit)
    /**
     * enables has the same Array<Boolean> shape that getButtonEnableState delivers.
     */
    fun setButtonEnable(owner: LifecycleOwner, applicationContext: Context, enables: Array<Boolean>, cb: (success: Boolean) -> Unit)

    fun fetchUserSetConfiguration()

    fun getEQInformation(owner: LifecycleOwner, cb: (type: EQInfoType, info: EQDatas) -> Unit)

    fun releaseOnApplicationTerminate(context: Context)

    fun selectEQMode(owner: LifecycleOwner, modeData: EQOptionData, cb: (state: Boolean) -> Unit)

    fun setCustomEq(
        owner: LifecycleOwner,
        bandIndex: Int,
        gain: Double,
        cb: (state: Boolean) -> Unit
    )

    /**
     * Unlike the other EQ calls, this one takes no LifecycleOwner and its callback is nullable, so
     * a caller may pass null and ignore the result.
     */
    fun addNewEqData(eqName: String, bandList: List<MBandInfo>, cb: ((success: Boolean) -> Unit)?)

    fun cancelAutoReconnect()

    fun clearAllLocalEq()
}
