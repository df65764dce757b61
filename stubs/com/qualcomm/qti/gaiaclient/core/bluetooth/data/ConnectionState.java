// Stand-in for the GAIA client library (not served here): the state of the link to the device.
package com.qualcomm.qti.gaiaclient.core.bluetooth.data;

public enum ConnectionState {
    CONNECTING, CONNECTED, DISCONNECTED
}
