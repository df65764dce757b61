// Stand-in for the GAIA client library (not served here): the QTIL features and their ids on the wire.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public enum QTILFeature {
    BASIC(0), GEMO_PROTOCOL(1);

    private final int mValue;

    QTILFeature(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
