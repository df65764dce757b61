// Stand-in for the GAIA client library (not served here): a V3 command sent to the device.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets;

public class CommandPacket extends V3Packet {
    CommandPacket(byte[] bytes) {
        super(bytes);
    }

    public CommandPacket(int vendor, int feature, int command, byte[] payload) {
        super(vendor, feature, COMMAND, command, payload);
    }
}
