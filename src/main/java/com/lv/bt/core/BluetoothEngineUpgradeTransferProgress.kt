/*
 * Reports transfer progress by passing only the uploadProgress value of the given UpgradeProgress
 * to the OTA callback on the main thread, skipping a null callback.
 */
package com.lv.bt.core

import com.lv.bt.callback.OTACallback
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun BluetoothEngine.upgradeTransferProgress(callback: OTACallback?, progress: UpgradeProgress) {
    GlobalScope.launch(Dispatchers.Main) {
        callback?.onUpgradeTransferProgress(progress.uploadProgress);
    }
}
