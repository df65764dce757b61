// Stand-in for the GAIA client library (not served here): why a request to the device failed.
package com.qualcomm.qti.gaiaclient.core.data;

import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3ErrorStatus;

public enum Reason {
    NOT_SUPPORTED, NOT_CONNECTED, UNKNOWN;

    public static Reason valueOf(V3ErrorStatus status) {
        return status == V3ErrorStatus.COMMAND_NOT_SUPPORTED ? NOT_SUPPORTED : UNKNOWN;
    }
}
