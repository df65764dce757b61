// Stand-in for the GAIA client library (not served here): why an upgrade failed.
package com.qualcomm.qti.gaiaclient.core.upgrade.data;

public class UpgradeFail {
    public enum Error {
        FILE_ERROR("The upgrade file cannot be read."),
        NOT_CONNECTED("No device is connected."),
        DEVICE_ERROR("The device refused the upgrade.");

        private final String mString;

        Error(String string) {
            mString = string;
        }

        public String getString() {
            return mString;
        }
    }

    private final Error mError;

    public UpgradeFail(Error error) {
        mError = error;
    }

    public Error getError() {
        return mError;
    }
}
