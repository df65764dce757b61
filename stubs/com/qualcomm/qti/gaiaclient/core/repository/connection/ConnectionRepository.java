// Stand-in for the GAIA client library (not served here): connects to a device and tells the state of its link.
package com.qualcomm.qti.gaiaclient.core.repository.connection;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.qualcomm.qti.gaiaclient.core.bluetooth.data.BluetoothStatus;
import com.qualcomm.qti.gaiaclient.core.repository.Resource;

public interface ConnectionRepository {
    /** @return the states of this connection attempt and of the link it opens. */
    LiveData<Resource<Device, BluetoothStatus>> connect(Context context, Device device);

    void observeConnectedDevice(LifecycleOwner owner, Observer<Resource<Device, BluetoothStatus>> observer);
}
