// Stand-in for the GAIA client library (not served here): a device found by a Bluetooth request.
package com.qualcomm.qti.gaiaclient.core.bluetooth.data;

public class DiscoveredDevice {
    private final String mName;
    private final String mAddress;
    private final DeviceType mType;

    public DiscoveredDevice(String name, String address, DeviceType type) {
        mName = name;
        mAddress = address;
        mType = type;
    }

    public String getName() {
        return mName;
    }

    public String getBluetoothAddress() {
        return mAddress;
    }

    public DeviceType getType() {
        return mType;
    }

    @Override
    public String toString() {
        return "DiscoveredDevice{" + mName + ", " + mAddress + ", " + mType + "}";
    }
}
