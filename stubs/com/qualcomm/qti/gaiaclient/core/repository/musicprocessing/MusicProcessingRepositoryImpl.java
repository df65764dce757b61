// Stand-in for the GAIA client library (not served here): keeps the device's equalizer as LiveData, from the music processing publications.
package com.qualcomm.qti.gaiaclient.core.repository.musicprocessing;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;
import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.BandInfo;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.EQState;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.PreSet;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.MusicProcessingPlugin;
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.MusicProcessingSubscriber;
import com.qualcomm.qti.gaiaclient.core.repository.Resource;
import com.qualcomm.qti.gaiaclient.core.requests.qtil.SetUserBandGainRequest;

import java.util.List;
import java.util.Set;

public final class MusicProcessingRepositoryImpl implements MusicProcessingRepository, MusicProcessingSubscriber {
    private static MusicProcessingRepositoryImpl sInstance;
    private final MutableLiveData<Resource<EQState, Reason>> mState = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<PreSet>, Reason>> mPreSets = new MutableLiveData<>();
    private final MutableLiveData<Resource<PreSet, Reason>> mSelectedSet = new MutableLiveData<>();
    private final MutableLiveData<Resource<Set<BandInfo>, Reason>> mUserSet = new MutableLiveData<>();
    private final MutableLiveData<Set<Integer>> mUpdatingBands = new MutableLiveData<>();
    private volatile boolean mSettingConfig;

    private MusicProcessingRepositoryImpl() {
    }

    public static MusicProcessingRepository getInstance() {
        if (sInstance == null) {
            sInstance = new MusicProcessingRepositoryImpl();
        }
        return sInstance;
    }

    private static MusicProcessingPlugin plugin() {
        return GaiaClientService.getQtilManager().getMusicProcessingPlugin();
    }

    @Override
    public void init() {
        GaiaClientService.getPublicationManager().subscribe(this);
    }

    @Override
    public void reset() {
        mState.setValue(null);
        mPreSets.setValue(null);
        mSelectedSet.setValue(null);
        mUserSet.setValue(null);
        mUpdatingBands.setValue(null);
        mSettingConfig = false;
    }

    @Override
    public void fetchData() {
        MusicProcessingPlugin plugin = plugin();
        if (plugin != null) {
            plugin.fetchState();
            plugin.fetchPreSets();
            plugin.fetchSelectedSet();
            plugin.fetchUserSet();
        }
    }

    @Override
    public void fetchUserSetConfiguration() {
        MusicProcessingPlugin plugin = plugin();
        if (plugin != null) {
            plugin.fetchUserSet();
        }
    }

    @Override
    public boolean isSettingConfig() {
        return mSettingConfig;
    }

    @Override
    public void observeState(LifecycleOwner owner, Observer<Resource<EQState, Reason>> observer) {
        mState.observe(owner, observer);
    }

    @Override
    public void removeObserveState(LifecycleOwner owner, Observer<Resource<EQState, Reason>> observer) {
        mState.removeObserver(observer);
    }

    @Override
    public void observePreSets(LifecycleOwner owner, Observer<Resource<List<PreSet>, Reason>> observer) {
        mPreSets.observe(owner, observer);
    }

    @Override
    public void removeObservePreSets(LifecycleOwner owner, Observer<Resource<List<PreSet>, Reason>> observer) {
        mPreSets.removeObserver(observer);
    }

    @Override
    public void observeSelectedSet(LifecycleOwner owner, Observer<Resource<PreSet, Reason>> observer) {
        mSelectedSet.observe(owner, observer);
    }

    @Override
    public void removeObserveSelectedSet(LifecycleOwner owner, Observer<Resource<PreSet, Reason>> observer) {
        mSelectedSet.removeObserver(observer);
    }

    @Override
    public void observeUserSetConfiguration(LifecycleOwner owner, Observer<Resource<Set<BandInfo>, Reason>> observer) {
        mUserSet.observe(owner, observer);
    }

    @Override
    public void removeObserveUserSetConfiguration(LifecycleOwner owner,
                                                  Observer<Resource<Set<BandInfo>, Reason>> observer) {
        mUserSet.removeObserver(observer);
    }

    @Override
    public void observeUpdatingBands(LifecycleOwner owner, Observer<Set<Integer>> observer) {
        mUpdatingBands.observe(owner, observer);
    }

    @Override
    public void removeObserveUpdatingBands(LifecycleOwner owner, Observer<Set<Integer>> observer) {
        mUpdatingBands.removeObserver(observer);
    }

    @Override
    public void selectSet(PreSet preSet) {
        MusicProcessingPlugin plugin = plugin();
        if (plugin != null) {
            plugin.selectSet(preSet.getValue());
        }
    }

    /** May be called off the main thread; the request runs on it. */
    @Override
    public void setUserSetBandGain(int band, double gain) {
        mSettingConfig = true;
        GaiaClientService.getRequestManager().execute(GaiaClientService.getContext(), new SetUserBandGainRequest(band, gain));
    }

    @Override
    public void onEQState(EQState state) {
        mState.setValue(Resource.data(state));
    }

    @Override
    public void onPreSets(List<PreSet> preSets) {
        mPreSets.setValue(Resource.data(preSets));
    }

    @Override
    public void onSelectedSet(PreSet preSet) {
        mSelectedSet.setValue(Resource.data(preSet));
    }

    @Override
    public void onUserSet(Set<BandInfo> bands) {
        mUserSet.setValue(Resource.data(bands));
    }

    @Override
    public void onUserSetUpdated(Set<Integer> bands) {
        mSettingConfig = false;
        mUpdatingBands.setValue(bands);
    }
}
