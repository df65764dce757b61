/*
 * Checks asynchronously whether the downloaded file at a given path is acceptable.
 */
package com.lv.bt.callback

interface DownloadResultFilter {
    suspend fun isFileCorrect(filePath: String): Boolean
}
