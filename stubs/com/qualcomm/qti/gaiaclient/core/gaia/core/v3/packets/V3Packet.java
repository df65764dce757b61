// Stand-in for the GAIA client library (not served here): a V3 packet: vendor id, command description, payload.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets;

import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket;
import com.qualcomm.qti.gaiaclient.core.utils.BytesUtils;

/**
 * Bytes 0-1: vendor id. Bytes 2-3: the command description, feature (7 bits) | packet type (2 bits) | command id
 * (7 bits). Then the payload. So a notification sets bit 7 of byte 3 and a response leaves it clear.
 */
public abstract class V3Packet extends GaiaPacket {
    static final int COMMAND = 0;
    static final int NOTIFICATION = 1;
    static final int RESPONSE = 2;
    static final int ERROR = 3;

    V3Packet(byte[] bytes) {
        super(bytes);
    }

    V3Packet(int vendor, int feature, int type, int command, byte[] payload) {
        this(new byte[4 + payload.length]);
        byte[] bytes = getBytes();
        int description = (feature & 0x7F) << 9 | (type & 0x03) << 7 | (command & 0x7F);
        bytes[0] = (byte) (vendor >> 8);
        bytes[1] = (byte) vendor;
        bytes[2] = (byte) (description >> 8);
        bytes[3] = (byte) description;
        System.arraycopy(payload, 0, bytes, 4, payload.length);
    }

    static int getType(byte[] bytes) {
        return BytesUtils.getUINT16(bytes, 2) >> 7 & 0x03;
    }

    public int getVendor() {
        return BytesUtils.getUINT16(getBytes(), 0);
    }

    public int getFeature() {
        return BytesUtils.getUINT16(getBytes(), 2) >> 9;
    }

    public int getCommand() {
        return BytesUtils.getUINT16(getBytes(), 2) & 0x7F;
    }

    public byte[] getPayload() {
        return BytesUtils.getSubArray(getBytes(), 4);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + BytesUtils.getHexadecimalStringFromBytes(getBytes()) + "}";
    }
}
