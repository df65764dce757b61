// Stand-in for the GAIA client library (not served here): the versions of the device.
package com.qualcomm.qti.gaiaclient.core.repository.deviceinfo;

public class Versions {
    private final String mApplication;

    public Versions(String application) {
        mApplication = application;
    }

    /** The application (firmware) version, or null when not read yet. */
    public String getApplication() {
        return mApplication;
    }

    @Override
    public String toString() {
        return "Versions{application=" + mApplication + "}";
    }
}
