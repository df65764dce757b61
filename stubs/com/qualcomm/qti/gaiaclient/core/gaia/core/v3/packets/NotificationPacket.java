// Stand-in for the GAIA client library (not served here): a V3 notification pushed by the device.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets;

public class NotificationPacket extends V3Packet {
    NotificationPacket(byte[] bytes) {
        super(bytes);
    }
}
