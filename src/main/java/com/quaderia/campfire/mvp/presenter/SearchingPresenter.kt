/*
 * Scans for nearby devices and keeps only those named C078 or Orbit. When the scan ends, it hands
 * the collected set to the view. A later call connects to a chosen device on the main thread and
 * maps the engine's status text to connected, connecting or failed views. Unsubscribing also stops
 * any running scan.
 */
package com.quaderia.campfire.mvp.presenter

import androidx.lifecycle.LifecycleOwner

import com.quaderia.base.lib.utils.Logger
import com.quaderia.campfire.mvp.application.CampfireApplication
import com.quaderia.campfire.mvp.base.PrinterBasePresenter
import com.quaderia.campfire.mvp.config.AppConfig
import com.quaderia.campfire.mvp.contract.SearchContract
import com.lv.bt.callback.ScanCallback
import com.lv.bt.core.BluetoothEngine
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.repository.discovery.FoundDevice
import com.qualcomm.qti.gaiaclient.core.requests.gemo.RequestModel

class SearchingPresenter : PrinterBasePresenter<SearchContract.SearchView>(),
    SearchContract.ISearchPresenter {

    /**
     * The LinkedHashSet keeps devices in the order they were found and drops repeats equal to a
     * device already held.
     */
    private var deviceSet: MutableSet<FoundDevice> = LinkedHashSet()



    override fun searchDevice() {
        // Clearing at the start keeps each scan's results separate; the view receives this same
        // set instance.
        deviceSet.clear()
        BluetoothEngine.scanDevice(CampfireApplication.context, AppConfig.SCAN_TIMEOUT, object :
            ScanCallback {
            var isFound = false

            override fun onFoundDevice(device: FoundDevice) {
                // Devices with any other name, including a null name, are ignored.
                if (device.name=="C078" || device.name=="Orbit"){
                    Logger.v("========搜索到${device.name}")
                    deviceSet.add(device)
                }

            }

            override fun onScanStarted() {
                mView.onScanDevice()
            }

            // The set goes to the view whether the scan timed out or finished otherwise.
            override fun onScanFinished(isTimeout: Boolean) {
                mView?.onGotDevice(deviceSet)
            }

        })
    }

    override fun connectDevice(device: FoundDevice) {
        // The task runs on the main thread and returns if the view has already detached.
        GaiaClientService.getTaskManager().runOnMain {
            if (mView == null)
                return@runOnMain
            // Only the code text decides the outcome: "Connect success." means connected,
            // "Connecting..." means in progress, and any other text is a failure.
            BluetoothEngine.connectDevice(
                CampfireApplication.context,
                device.name, device.bluetoothAddress, RequestModel.LV01, mView as LifecycleOwner
            ) { result: Boolean, code: String, msg: ByteArray? ->
                if (code == "Connect success.") {
                    mView?.onConnected(device)
                } else if (code == "Connecting...") {
                    mView?.onConnecting(code)
                } else {
                    mView?.onConnectFailed(code)
                }
            }
        }
    }

    override fun unSubscribe() {
        // Stopping the scan here means a scan still running can't deliver results after the
        // presenter unsubscribes.
        super.unSubscribe()
        BluetoothEngine.stopScanDevice(CampfireApplication.context)
    }

}
