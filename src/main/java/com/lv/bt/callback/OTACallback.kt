/*
 * Receives upgrade lifecycle events: start, transfer progress, completion, an error message, or
 * cancellation.
 */
package com.lv.bt.callback

interface OTACallback {
    fun onUpgradeStart()

    fun onUpgradeTransferProgress(progress: Double)


    fun onUpgradeComplete()

    fun onUpgradeError(errorMsg: String)
    fun onUpgradeCancelled()
}
