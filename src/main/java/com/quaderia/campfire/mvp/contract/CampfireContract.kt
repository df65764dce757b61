/*
 * Contract for the main device screen: the presenter starts connection and battery listening, and
 * the view is told about connects, disconnects and battery levels.
 */
package com.quaderia.campfire.mvp.contract

import com.quaderia.campfire.mvp.base.PrinterBaseView

object CampfireContract {
    interface CampfireView : PrinterBaseView {

        fun onConnected()

        fun onDisconnected()

        fun onGotBattery(which: Int, level: Int)
    }

    interface ICampfirePresenter {
        fun listenConnection()
        fun listenBattery()
        /**
         * Counterpart to listenBattery; the presenter calls it when unsubscribing.
         */
        fun stopBatteryListening()
    }
}
