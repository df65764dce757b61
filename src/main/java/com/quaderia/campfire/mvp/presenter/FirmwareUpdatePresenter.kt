/*
 * Checks a remote configuration for the newest firmware's download address and version, then
 * downloads and installs that firmware on the connected device through BluetoothEngine. Download
 * and install progress reach the view through callbacks. initVersions reads the device's firmware
 * version and the configured latest version at the same time. It keeps both answers in shared
 * fields, and compareVersion acts only once both are present.
 */
package com.quaderia.campfire.mvp.presenter

import androidx.lifecycle.LifecycleOwner

import com.quaderia.base.lib.utils.Logger
import com.quaderia.campfire.mvp.application.CampfireApplication
import com.quaderia.campfire.mvp.base.PrinterBasePresenter
import com.quaderia.campfire.mvp.contract.FirmwareUpdateContract
import com.quaderia.campfire.mvp.http.HttpModel
import com.lv.bt.callback.DownloadCallback
import com.lv.bt.callback.OTACallback
import com.lv.bt.core.BluetoothEngine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FirmwareUpdatePresenter : PrinterBasePresenter<FirmwareUpdateContract.FirmwareUpdateView>(),
    FirmwareUpdateContract.IFirmwareUpdatePresenter {

    /**
     * The timestamp is read once, when the presenter is built, so every request from this instance
     * sends the same query value. The system property campfire.config.url replaces the default.
     */
    private val configUrl = System.getProperty("campfire.config.url", "https://files.example/earphone_config.json")+"?r="+System.currentTimeMillis()

    private val model  = getModel(HttpModel::class.java)

    override fun update() {
        // The callback gives the firmware address and its version; a missing address stops the
        // update before any download starts.
        model.getBinConfig(configUrl){ url, version ->
            if (url==null){
                mView.onUpdateFailed("配置文件异常")
                return@getBinConfig
            }
            // The view must implement LifecycleOwner, or this cast throws; the version from the
            // config is kept for the success message.
            BluetoothEngine.startUpgradeFromRemoteOTAFile(mView as LifecycleOwner,CampfireApplication.context,url,object :
                DownloadCallback {
                // A finished download is only logged; the view learns that installing has begun
                // from onUpgradeStart.
                override fun downloadDone(success: Boolean) {
                    Logger.v("========下载完成：$success")

                }

                override fun downloadProgress(progress: Double) {
                    Logger.v("========下载进度：${progress.toInt()}%")
                    // The view gets the raw fraction, while the log truncates it, so 42.7 logs as
                    // 42.
                    mView?.onDownloadProgress(progress)
                }

            },null,object : OTACallback {
                override fun onUpgradeStart() {
                    Logger.v("========开始更新")
                    mView?.onUpdateStart()
                }
                override fun onUpgradeError(errorMsg: String) {
                    Logger.v("========更新失败：$errorMsg")
                    mView?.onUpdateFailed(errorMsg)
                }
                override fun onUpgradeCancelled() {
                    Logger.v("========取消更新")
                    // This hides the loading shown by cancelUpdateProgress, which stays up until
                    // the engine confirms the cancel.
                    mView?.hideLoading()
                    mView?.onUpdateCancel()
                }
                override fun onUpgradeTransferProgress(progress: Double) {
                    Logger.v("========更新进度：${progress.toInt()}%")
                    mView?.onUpdateProgress(progress)
                }

                override fun onUpgradeComplete() {
                    Logger.v("========更新完成！")
                    // A config without a version reports success with an empty string.
                    mView?.onUpdateSuccess(version ?: "")
                }


            })
        }


    }

    override fun cancelUpdateProgress() {
        // An empty message is passed; the loading ends only when onUpgradeCancelled arrives.
        mView.showLoading("")
        BluetoothEngine.abortUpgrade(CampfireApplication.context)
    }

    override fun initVersions() {
        // Clearing both values makes compareVersion wait for two fresh answers, so a value left
        // from an earlier call can't trigger a comparison.
        currentVersion = null
        latestVersion = null
        BluetoothEngine.getDeviceFirmwareVersion(CampfireApplication.context,mView as LifecycleOwner){
            // A missing device version becomes "", which parses to [0], so any latest version with
            // a nonzero part counts as newer.
            currentVersion = it?:""
            compareVersion()
        }

        model.getBinConfig(configUrl){ url, version ->
            if (url==null){
                // The failure is posted to the main thread before it reaches the view.
                GlobalScope.launch (Dispatchers.Main){
                    mView.onUpdateFailed("配置文件异常")
                }
                return@getBinConfig
            }
            // The two requests may finish in either order; whichever arrives second runs the
            // comparison.
            latestVersion = version
            compareVersion()
        }
    }
    private var currentVersion: String? = null
    private var latestVersion: String? = null

    private fun compareVersion(){
        if (currentVersion==null || latestVersion==null)
            return
        // Versions compare part by part as numbers, so "1.10.0" is above "1.9.0": a current
        // version equal to or above the latest one means no update.
        val current = currentVersion!!.split(".").map { it.toIntOrNull() ?: 0 }
        val latest = latestVersion!!.split(".").map { it.toIntOrNull() ?: 0 }
        // Shorter lists are padded with zeros, so "1.2" against "1.2.1" compares 0 with 1 in the
        // third place, gives -1 and offers the update.
        val order = (0 until maxOf(current.size, latest.size))
            .map { current.getOrElse(it) { 0 }.compareTo(latest.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } ?: 0
        // Equal versions give 0 and go to the no-update branch along with newer ones.
        if (order>=0){
            GlobalScope.launch (Dispatchers.Main){
                mView.onNoUpdates(currentVersion!!)
            }
        }else{
            GlobalScope.launch (Dispatchers.Main){
                mView.onGotLatestVersion(latestVersion!!)
            }

        }

    }

}
