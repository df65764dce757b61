// Stand-in for the GAIA client library (not served here): the status byte of a V3 error packet.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets;

public enum V3ErrorStatus {
    COMMAND_NOT_SUPPORTED, UNKNOWN;

    /** 0x01 on the wire is COMMAND_NOT_SUPPORTED. */
    static V3ErrorStatus valueOf(int code) {
        return code == 0x01 ? COMMAND_NOT_SUPPORTED : UNKNOWN;
    }
}
