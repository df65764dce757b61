package com.lv.bt.util

import android.content.Context
import java.io.File

object FileUtil {

    /**
     * Downloads are kept in the app's own files dir.
     */
    fun getStoreDir(context: Context): File = context.filesDir

    /**
     * The last path segment of url without its query, ending with suffix ("a/b/fw.bin?r=1" gives
     * "fw.bin").
     */
    fun getFileNameFromUrlWithSuffix(url: String, suffix: String): String {
        val name = url.substringBefore('?').substringAfterLast('/')
        return if (name.endsWith(suffix, true)) name else name + suffix
    }
}
