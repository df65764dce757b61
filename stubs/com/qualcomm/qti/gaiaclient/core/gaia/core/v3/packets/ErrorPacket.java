// Stand-in for the GAIA client library (not served here): a V3 error answer of the device, its payload the status byte.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets;

public class ErrorPacket extends V3Packet {
    ErrorPacket(byte[] bytes) {
        super(bytes);
    }

    public V3ErrorStatus getV3ErrorStatus() {
        byte[] payload = getPayload();
        return V3ErrorStatus.valueOf(payload.length > 0 ? payload[0] & 0xFF : -1);
    }
}
