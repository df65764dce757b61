// Stand-in for the GAIA client library (not served here): the kinds of equalizer presets and their values.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public enum PreSetType {
    OFF(0), PRE_SET(1), USER(9);

    private final int mValue;

    PreSetType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
