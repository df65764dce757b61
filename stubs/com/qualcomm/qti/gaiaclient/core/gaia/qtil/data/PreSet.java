// Stand-in for the GAIA client library (not served here): one equalizer preset of the device, by value.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public class PreSet {
    private final int mValue;

    public PreSet(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /** OFF and USER have their own values; every other value is a built-in preset. */
    public PreSetType getType() {
        return mValue == PreSetType.OFF.getValue() ? PreSetType.OFF
                : mValue == PreSetType.USER.getValue() ? PreSetType.USER : PreSetType.PRE_SET;
    }

    @Override
    public String toString() {
        return "PreSet{" + mValue + "}";
    }
}
