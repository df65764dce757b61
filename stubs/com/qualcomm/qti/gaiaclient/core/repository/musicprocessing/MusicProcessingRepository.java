// Stand-in for the GAIA client library (not served here): reads and sets the device's equalizer.
package com.qualcomm.qti.gaiaclient.core.repository.musicprocessing;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.BandInfo;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.EQState;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.PreSet;
import com.qualcomm.qti.gaiaclient.core.repository.Resource;

import java.util.List;
import java.util.Set;

public interface MusicProcessingRepository {
    void init();

    void reset();

    void fetchData();

    void fetchUserSetConfiguration();

    /** True from a gain write until the device has answered it. */
    boolean isSettingConfig();

    void observeState(LifecycleOwner owner, Observer<Resource<EQState, Reason>> observer);

    void removeObserveState(LifecycleOwner owner, Observer<Resource<EQState, Reason>> observer);

    void observePreSets(LifecycleOwner owner, Observer<Resource<List<PreSet>, Reason>> observer);

    void removeObservePreSets(LifecycleOwner owner, Observer<Resource<List<PreSet>, Reason>> observer);

    void observeSelectedSet(LifecycleOwner owner, Observer<Resource<PreSet, Reason>> observer);

    void removeObserveSelectedSet(LifecycleOwner owner, Observer<Resource<PreSet, Reason>> observer);

    void observeUserSetConfiguration(LifecycleOwner owner, Observer<Resource<Set<BandInfo>, Reason>> observer);

    void removeObserveUserSetConfiguration(LifecycleOwner owner, Observer<Resource<Set<BandInfo>, Reason>> observer);

    void observeUpdatingBands(LifecycleOwner owner, Observer<Set<Integer>> observer);

    void removeObserveUpdatingBands(LifecycleOwner owner, Observer<Set<Integer>> observer);

    void selectSet(PreSet preSet);

    void setUserSetBandGain(int band, double gain);
}
