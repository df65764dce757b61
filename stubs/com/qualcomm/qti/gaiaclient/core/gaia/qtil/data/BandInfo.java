// Stand-in for the GAIA client library (not served here): one band of the device's user equalizer set.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public class BandInfo {
    private final int mId;
    private final int mFrequency;
    private final double mQ;
    private final Filter mFilter;
    private final double mGain;

    public BandInfo(int id, int frequency, double q, Filter filter, double gain) {
        mId = id;
        mFrequency = frequency;
        mQ = q;
        mFilter = filter;
        mGain = gain;
    }

    public int getId() {
        return mId;
    }

    public int getFrequency() {
        return mFrequency;
    }

    public double getQ() {
        return mQ;
    }

    public Filter getFilter() {
        return mFilter;
    }

    public double getGain() {
        return mGain;
    }
}
