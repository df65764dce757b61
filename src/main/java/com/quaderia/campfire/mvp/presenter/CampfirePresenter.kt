/*
 * Presenter for the main device screen that forwards events from BluetoothEngine to the view. The
 * view is cast to LifecycleOwner and passed in as the owner of both listeners. Connection state
 * changes become onConnected or onDisconnected calls. Battery readings pass unchanged to
 * onGotBattery, and unsubscribing stops battery polling.
 */
package com.quaderia.campfire.mvp.presenter

import androidx.lifecycle.LifecycleOwner

import com.quaderia.base.lib.utils.Logger
import com.quaderia.campfire.mvp.application.CampfireApplication
import com.quaderia.campfire.mvp.base.PrinterBasePresenter
import com.quaderia.campfire.mvp.contract.CampfireContract
import com.lv.bt.core.BluetoothEngine

class CampfirePresenter:PrinterBasePresenter<CampfireContract.CampfireView>(),CampfireContract.ICampfirePresenter {

    override fun listenConnection() {
        // The cast needs the view to implement LifecycleOwner, otherwise it throws
        // ClassCastException.
        BluetoothEngine.registerConnectionListener(mView as LifecycleOwner) { state ->
            Logger.v("connection change $state")
            // A false state means disconnected, and true means connected.
            if(!state){
                mView.onDisconnected()
            }else{
                mView.onConnected()
            }
        }
    }

    override fun listenBattery() {
        BluetoothEngine.getBatteryLevel(mView as LifecycleOwner,CampfireApplication.context,true,5000) { which, level ->
            mView?.onGotBattery(which, level)
        }
    }

    override fun stopBatteryListening() {
        BluetoothEngine.stopGetBatteryLevel()
    }

    /**
     * Only battery listening is stopped here, and the connection listener is not removed.
     */
    override fun unSubscribe() {
        stopBatteryListening()
    }

}
