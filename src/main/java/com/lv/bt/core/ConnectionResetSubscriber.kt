/*
 * Resets BluetoothEngine's repositories whenever a link reports DISCONNECTED. Connection errors
 * are ignored, so an error that is never followed by a DISCONNECTED state triggers no reset.
 */
package com.lv.bt.core

import android.content.Context
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.BluetoothStatus
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionState
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.Link
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.ConnectionSubscriber

class ConnectionResetSubscriber(val context: Context) : ConnectionSubscriber {
    override fun onConnectionStateChanged(link: Link, state: ConnectionState) {
        if (state == ConnectionState.DISCONNECTED) {
            BluetoothEngine.resetRepositories(context, false);
        }
    }

    /**
     * Left empty on purpose, because only state changes lead to a reset.
     */
    override fun onConnectionError(link: Link, reason: BluetoothStatus) {}

}
