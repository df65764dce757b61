// Stand-in for the GAIA client library (not served here): builds the V3 packet that received bytes hold.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets;

public final class V3PacketFactory {
    private V3PacketFactory() {
    }

    public static V3Packet buildPacket(byte[] bytes) {
        switch (V3Packet.getType(bytes)) {
            case V3Packet.NOTIFICATION:
                return new NotificationPacket(bytes);
            case V3Packet.RESPONSE:
                return new ResponsePacket(bytes);
            case V3Packet.ERROR:
                return new ErrorPacket(bytes);
            default:
                return new CommandPacket(bytes);
        }
    }
}
