// Stand-in for the GAIA client library (not served here): keeps device information as LiveData, from the device information publications.
package com.qualcomm.qti.gaiaclient.core.repository.deviceinfo;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;
import com.qualcomm.qti.gaiaclient.core.data.DeviceInfo;
import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.BasicPlugin;
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.DeviceInformationSubscriber;
import com.qualcomm.qti.gaiaclient.core.requests.qtil.SetControlButtonStateRequest;

public final class DeviceInformationRepositoryImpl implements DeviceInformationRepository, DeviceInformationSubscriber {
    private static DeviceInformationRepositoryImpl sInstance;
    private final MutableLiveData<DeviceInformation> mInformation = new MutableLiveData<>(new DeviceInformation());
    private final MutableLiveData<Versions> mVersions = new MutableLiveData<>(new Versions(null));

    private DeviceInformationRepositoryImpl() {
    }

    public static DeviceInformationRepository getInstance() {
        if (sInstance == null) {
            sInstance = new DeviceInformationRepositoryImpl();
        }
        return sInstance;
    }

    @Override
    public void init() {
        GaiaClientService.getPublicationManager().subscribe(this);
    }

    @Override
    public void reset() {
        mInformation.setValue(new DeviceInformation());
        mVersions.setValue(new Versions(null));
    }

    @Override
    public void observeInformation(LifecycleOwner owner, Observer<DeviceInformation> observer) {
        mInformation.observe(owner, observer);
    }

    @Override
    public void removeObserverInformation(Observer<DeviceInformation> observer) {
        mInformation.removeObserver(observer);
    }

    @Override
    public void observeVersions(LifecycleOwner owner, Observer<Versions> observer) {
        mVersions.observe(owner, observer);
    }

    @Override
    public void removeObserverVersions(Observer<Versions> observer) {
        mVersions.removeObserver(observer);
    }

    @Override
    public void fetchDeviceInfo(Context context, DeviceInfo info) {
        BasicPlugin plugin = GaiaClientService.getQtilManager().getBasicPlugin();
        if (plugin != null) {
            plugin.fetch(info);
        }
    }

    @Override
    public void setControlStates(Context context, byte[] states) {
        GaiaClientService.getRequestManager().execute(context, new SetControlButtonStateRequest(states));
    }

    @Override
    public void onInfo(DeviceInfo info, Object value) {
        if (info == DeviceInfo.APPLICATION_VERSION) {
            mVersions.setValue(new Versions((String) value));
            return;
        }
        DeviceInformation information = mInformation.getValue();
        information.update(info, value);
        mInformation.setValue(information);
    }

    @Override
    public void onError(DeviceInfo info, Reason reason) {
    }
}
