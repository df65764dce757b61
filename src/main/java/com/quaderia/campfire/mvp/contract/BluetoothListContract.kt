/*
 * Declares a device search screen contract: the presenter exposes a single search call, and the
 * view receives found devices as lists through two callbacks.
 */
package com.quaderia.campfire.mvp.contract

import com.quaderia.campfire.mvp.base.PrinterBaseView
import com.qualcomm.qti.gaiaclient.core.repository.discovery.FoundDevice

object BluetoothListContract {

    //查找蓝牙设备
    interface SearchView : PrinterBaseView{
        fun onGotDevice(device: List<FoundDevice>)

        fun onGotNewDevice(device: List<FoundDevice>)
    }

    interface ISearchPresenter {
        fun searchDevice()
    }

}
