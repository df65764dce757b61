/*
 * Posts the upgrade-cancelled notice to the OTA callback on the main thread; nothing happens when
 * callback is null.
 */
package com.lv.bt.core

import com.lv.bt.callback.OTACallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun BluetoothEngine.upgradeCancelled(callback: OTACallback?) {
    GlobalScope.launch(Dispatchers.Main) {
        callback?.onUpgradeCancelled()
    }
}
