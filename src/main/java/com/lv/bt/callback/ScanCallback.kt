/*
 * Receives the scan start, each found device, and whether the scan ended by timeout.
 */
package com.lv.bt.callback

import com.qualcomm.qti.gaiaclient.core.repository.discovery.FoundDevice

interface ScanCallback {
    fun onScanStarted()
    fun onScanFinished(isTimeout: Boolean)
    fun onFoundDevice(device: FoundDevice)
}
