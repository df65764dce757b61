package com.quaderia.base;

import android.content.Context;

/**
 * Settings the base library reads: the application context and the host URL of HttpManager.
 */
public class CommonConfig {
    private static Context sContext;
    private static String sHostUrl;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static void setHostUrl(String hostUrl) {
        sHostUrl = hostUrl;
    }

    public static String getHostUrl() {
        return sHostUrl;
    }
}
