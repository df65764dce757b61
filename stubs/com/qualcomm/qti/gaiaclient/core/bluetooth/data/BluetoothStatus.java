// Stand-in for the GAIA client library (not served here): why a Bluetooth operation could not run.
package com.qualcomm.qti.gaiaclient.core.bluetooth.data;

public enum BluetoothStatus {
    IN_PROGRESS, NO_BLUETOOTH, NO_LOCATION, NO_PERMISSIONS, DISCOVERY_FAILED, CONNECTION_FAILED
}
