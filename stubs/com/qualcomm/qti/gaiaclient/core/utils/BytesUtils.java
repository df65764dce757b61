// Stand-in for the GAIA client library (not served here): byte helpers.
package com.qualcomm.qti.gaiaclient.core.utils;

import java.util.Arrays;

public final class BytesUtils {
    private BytesUtils() {
    }

    public static String getHexadecimalStringFromInt(int value) {
        return String.format("0x%02X", value);
    }

    public static String getHexadecimalStringFromBytes(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            builder.append(String.format("%02X ", b));
        }
        return builder.toString().trim();
    }

    public static int getUINT16(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 8 | (data[offset + 1] & 0xFF);
    }

    public static int getUINT8(byte[] data, int offset) {
        return data[offset] & 0xFF;
    }

    public static byte[] getSubArray(byte[] data, int from) {
        return Arrays.copyOfRange(data, Math.min(from, data.length), data.length);
    }
}
