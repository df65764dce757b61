// Stand-in for the GAIA client library (not served here): a V3 response of the device to a command.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets;

public class ResponsePacket extends V3Packet {
    ResponsePacket(byte[] bytes) {
        super(bytes);
    }
}
