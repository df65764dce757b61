/*
 * Holds one app-wide constant, a scan timeout of 3000.
 */
package com.quaderia.campfire.mvp.config;

public class AppConfig {
    public static final long SCAN_TIMEOUT = 3000;
}
