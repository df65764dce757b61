// Stand-in for the GAIA client library (not served here): how a listed device was found.
package com.qualcomm.qti.gaiaclient.core.bluetooth.data;

public enum DeviceType {
    CONNECTED, PAIRED, DISCOVERED
}
