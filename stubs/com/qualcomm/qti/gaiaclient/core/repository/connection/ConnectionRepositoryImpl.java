// Stand-in for the GAIA client library (not served here): keeps the link state as LiveData, from the connection publications.
package com.qualcomm.qti.gaiaclient.core.repository.connection;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.BluetoothStatus;
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionState;
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.Link;
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.ConnectionSubscriber;
import com.qualcomm.qti.gaiaclient.core.repository.Resource;
import com.qualcomm.qti.gaiaclient.core.repository.ResourceType;

public final class ConnectionRepositoryImpl implements ConnectionRepository, ConnectionSubscriber {
    private static ConnectionRepositoryImpl sInstance;
    private final MutableLiveData<Resource<Device, BluetoothStatus>> mDevice = new MutableLiveData<>();
    /** The states since the last connect call. */
    private MutableLiveData<Resource<Device, BluetoothStatus>> mAttempt = new MutableLiveData<>();
    private String mName;
    /** The error of the attempt that is failing, given with its DISCONNECTED state. */
    private BluetoothStatus mError;

    private ConnectionRepositoryImpl() {
    }

    public static ConnectionRepository getInstance() {
        if (sInstance == null) {
            sInstance = new ConnectionRepositoryImpl();
            GaiaClientService.getPublicationManager().subscribe(sInstance);
        }
        return sInstance;
    }

    @Override
    public LiveData<Resource<Device, BluetoothStatus>> connect(Context context, Device device) {
        mAttempt = new MutableLiveData<>();
        mName = device.getName();
        GaiaClientService.connect(device.getBluetoothAddress());
        return mAttempt;
    }

    @Override
    public void observeConnectedDevice(LifecycleOwner owner, Observer<Resource<Device, BluetoothStatus>> observer) {
        mDevice.observe(owner, observer);
    }

    @Override
    public void onConnectionStateChanged(Link link, ConnectionState state) {
        Device device = new Device(mName, link.getAddress(), state);
        Resource<Device, BluetoothStatus> resource = mError == null ? Resource.data(device)
                : new Resource<>(ResourceType.ERROR, device, mError);
        mError = null;
        mAttempt.setValue(resource);
        mDevice.setValue(resource);
    }

    @Override
    public void onConnectionError(Link link, BluetoothStatus reason) {
        mError = reason;
    }
}
