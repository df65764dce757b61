// Stand-in for the GAIA client library (not served here): a device by name and address, with the state of its link.
package com.qualcomm.qti.gaiaclient.core.repository.connection;

import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionState;

public class Device {
    private final String mName;
    private final String mAddress;
    private final ConnectionState mState;

    public Device(String name, String address) {
        this(name, address, ConnectionState.DISCONNECTED);
    }

    public Device(String name, String address, ConnectionState state) {
        mName = name;
        mAddress = address;
        mState = state;
    }

    public String getName() {
        return mName;
    }

    public String getBluetoothAddress() {
        return mAddress;
    }

    public ConnectionState getState() {
        return mState;
    }
}
