/*
 * Forwards a found connected device to the scan listener's onFoundDevice on the main thread; a
 * null device is dropped without any callback.
 */
package com.lv.bt.core

import com.lv.bt.callback.ScanCallback
import com.qualcomm.qti.gaiaclient.core.repository.discovery.FoundDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun BluetoothEngine.onFoundConnected(listener: ScanCallback, device: FoundDevice?) {
    device?.let {
        GlobalScope.launch(Dispatchers.Main) {
            listener.onFoundDevice(it)
        }
    }
}
