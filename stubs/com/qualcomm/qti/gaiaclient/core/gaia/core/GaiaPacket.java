// Stand-in for the GAIA client library (not served here): the bytes of one GAIA packet.
package com.qualcomm.qti.gaiaclient.core.gaia.core;

public abstract class GaiaPacket {
    private final byte[] mBytes;

    protected GaiaPacket(byte[] bytes) {
        mBytes = bytes;
    }

    public byte[] getBytes() {
        return mBytes;
    }
}
