/*
 * Sends verbose and error messages to logcat, all under one fixed tag.
 */
package com.quaderia.base.lib.utils;

import android.util.Log;

/**
 * Logs under one tag.
 */
public class Logger {
    private static final String TAG = "Campfire";

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
