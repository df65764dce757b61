// Stand-in for the GAIA client library (not served here): why a device list could not be filled.
package com.qualcomm.qti.gaiaclient.core.repository.connection;

public enum DevicesReason {
    NO_BLUETOOTH, NO_LOCATION, NO_PERMISSIONS, DISCOVERY_FAILED, UNKNOWN
}
