/*
 * Bridges a firmware binary download to an OTA upgrade. As a DownloadCallback it relays progress
 * and completion to an optional outer DownloadCallback, and after a successful download it calls
 * BluetoothEngine.startUpgrade on the file at savePath and saveFileName. When a
 * DownloadResultFilter is supplied, the file is checked on the IO dispatcher first, and a failed
 * check is reported to the OTACallback instead of upgrading. Each callback is posted to the main
 * dispatcher through GlobalScope, so it runs after downloadDone has returned.
 */
package com.lv.bt.core

import android.content.Context
import android.util.Log

import androidx.lifecycle.LifecycleOwner

import com.lv.bt.callback.DownloadCallback
import com.lv.bt.callback.DownloadResultFilter
import com.lv.bt.callback.OTACallback

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemoteOtaDownloadCallback(
    private val downloadResultFilter: DownloadResultFilter?,
    private val binDownloadCallback: DownloadCallback?,
    private val owner: LifecycleOwner,
    private val context: Context,
    private val savePath: String,
    private val saveFileName: String,
    private val otaCallback: OTACallback?,
) : DownloadCallback {

    override fun downloadDone(success: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            binDownloadCallback?.downloadDone(success)
        }
        // The outer callback hears about completion whatever the result; only a success goes on to
        // an upgrade.
        if (success) {
            if (downloadResultFilter == null) {
                GlobalScope.launch(Dispatchers.Main) {
                    BluetoothEngine.startUpgrade(
                        owner,
                        context,
                        File(savePath, saveFileName),
                        otaCallback
                    )
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    // Verify the downloaded file off the main thread before upgrading
                    val verifyResult = withContext(Dispatchers.IO) {
                        // The filter gets the same file as File(savePath, saveFileName), built as
                        // a path string joined with File.separator.
                        downloadResultFilter.isFileCorrect("${savePath}${File.separator}${saveFileName}")
                    }
                    if (verifyResult) {
                        Log.w("========start upgrade", "verify success")
                        BluetoothEngine.startUpgrade(
                            owner,
                            context,
                            File(savePath, saveFileName),
                            otaCallback
                        )
                    } else {
                        // A failed check stops here, so no upgrade starts and the OTACallback gets
                        // a fixed error message.
                        otaCallback?.onUpgradeError("BIN verify error.")
                    }
                }
            }

        } else {
            GlobalScope.launch(Dispatchers.Main) {
                // A failed download never reaches the filter or startUpgrade; it is reported only
                // as an upgrade error.
                otaCallback?.onUpgradeError("Download BIN error.")
            }
        }
    }

    /**
     * Progress is forwarded unchanged and plays no part in deciding whether to upgrade.
     */
    override fun downloadProgress(progress: Double) {
        GlobalScope.launch(Dispatchers.Main) {
            binDownloadCallback?.downloadProgress(progress)
        }
    }

}
