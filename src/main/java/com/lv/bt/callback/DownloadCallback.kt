/*
 * Reports download progress as a number, then one final success flag.
 */
package com.lv.bt.callback

interface DownloadCallback {
    fun downloadProgress(progress: Double)
    fun downloadDone(success: Boolean)
}
