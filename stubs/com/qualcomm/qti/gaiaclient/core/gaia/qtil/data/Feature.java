// Stand-in for the GAIA client library (not served here): a feature id with the version a plugin is set up for.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public class Feature {
    private final int mId;
    private final int mVersion;

    public Feature(int id, int version) {
        mId = id;
        mVersion = version;
    }

    public int getId() {
        return mId;
    }

    public int getVersion() {
        return mVersion;
    }
}
