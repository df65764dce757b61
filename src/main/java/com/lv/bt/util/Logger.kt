/*
 * Writes verbose and warning messages to logcat under one fixed tag.
 */
package com.lv.bt.util

import android.util.Log

object Logger {
    private const val TAG = "LvBt"

    fun v(msg: String) {
        Log.v(TAG, msg)
    }

    fun w(msg: String) {
        Log.w(TAG, msg)
    }
}
