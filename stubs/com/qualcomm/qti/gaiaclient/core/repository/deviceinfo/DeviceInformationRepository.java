// Stand-in for the GAIA client library (not served here): reads device information and button enables.
package com.qualcomm.qti.gaiaclient.core.repository.deviceinfo;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.qualcomm.qti.gaiaclient.core.data.DeviceInfo;

public interface DeviceInformationRepository {
    void init();

    void reset();

    void observeInformation(LifecycleOwner owner, Observer<DeviceInformation> observer);

    void removeObserverInformation(Observer<DeviceInformation> observer);

    void observeVersions(LifecycleOwner owner, Observer<Versions> observer);

    void removeObserverVersions(Observer<Versions> observer);

    void fetchDeviceInfo(Context context, DeviceInfo info);

    void setControlStates(Context context, byte[] states);
}
