// Stand-in for the GAIA client library (not served here): the device information read since the last reset; null what is not read yet.
package com.qualcomm.qti.gaiaclient.core.repository.deviceinfo;

import com.qualcomm.qti.gaiaclient.core.data.DeviceInfo;

public class DeviceInformation {
    private int[] mBatteryLevelArray;
    private byte[] mButtonEnables;
    private Boolean mSetEnableResult;
    private String mSerialNumber;
    private String mGaiaVersion;

    void update(DeviceInfo info, Object value) {
        switch (info) {
            case BATTERY_LEVEL:
                mBatteryLevelArray = (int[]) value;
                break;
            case BUTTON_ENABLE:
                if (value instanceof Boolean) {
                    mSetEnableResult = (Boolean) value;
                } else {
                    mButtonEnables = (byte[]) value;
                }
                break;
            case SERIAL_NUMBER:
                mSerialNumber = (String) value;
                break;
            case GAIA_VERSION:
                mGaiaVersion = String.valueOf(value);
                break;
            default:
                break;
        }
    }

    /** Left level, right level, codec index. */
    public int[] getBatteryLevelArray() {
        return mBatteryLevelArray;
    }

    /** One byte a button, 1 enabled. */
    public byte[] getButtonEnables() {
        return mButtonEnables;
    }

    /** Whether the result of a button-enable write has come. */
    public boolean isValid() {
        return mSetEnableResult != null;
    }

    public boolean isSetEnableResult() {
        return Boolean.TRUE.equals(mSetEnableResult);
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }

    public String getGaiaVersion() {
        return mGaiaVersion;
    }
}
