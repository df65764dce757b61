// Stand-in for the GAIA client library (not served here): the device information items that can be fetched.
package com.qualcomm.qti.gaiaclient.core.data;

public enum DeviceInfo {
    GAIA_VERSION, APPLICATION_VERSION, SERIAL_NUMBER, BATTERY_LEVEL, BUTTON_ENABLE
}
