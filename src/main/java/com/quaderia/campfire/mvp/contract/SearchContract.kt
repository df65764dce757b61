/*
 * Contract for scanning and connecting: the presenter searches for and connects to a found device,
 * and the view receives found devices, scan start, connection progress and connection results.
 */
package com.quaderia.campfire.mvp.contract

import com.quaderia.campfire.mvp.base.PrinterBaseView
import com.qualcomm.qti.gaiaclient.core.repository.discovery.FoundDevice

interface SearchContract {

    interface SearchView:PrinterBaseView{

        fun onGotDevice(deviceSet: Set<FoundDevice>)

        fun onGotNewDevice(device: FoundDevice)

        /**
         * Progress and failure carry String reasons, while success carries the connected device.
         */
        fun onConnecting(reason:String)

        fun onConnected(device: FoundDevice)

        fun onConnectFailed(reason:String)

        fun onScanDevice()
    }

    interface ISearchPresenter{

        fun searchDevice()

        fun connectDevice(device: FoundDevice)

    }

}
