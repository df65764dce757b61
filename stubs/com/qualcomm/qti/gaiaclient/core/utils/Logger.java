// Stand-in for the GAIA client library (not served here): debug logging with named details.
package com.qualcomm.qti.gaiaclient.core.utils;

import android.util.Log;

import androidx.core.util.Pair;

public final class Logger {
    private Logger() {
    }

    @SafeVarargs
    public static void log(boolean enabled, String tag, String message, Pair<String, Object>... details) {
        if (!enabled) {
            return;
        }
        StringBuilder builder = new StringBuilder(message);
        for (Pair<String, Object> detail : details) {
            builder.append(", ").append(detail.first).append("=").append(detail.second);
        }
        Log.d(tag, builder.toString());
    }
}
