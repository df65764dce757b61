// Stand-in for the GAIA client library (not served here): hears the equalizer values read from the device.
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers;

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.BandInfo;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.EQState;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.PreSet;

import java.util.List;
import java.util.Set;

public interface MusicProcessingSubscriber {
    void onEQState(EQState state);

    void onPreSets(List<PreSet> preSets);

    void onSelectedSet(PreSet preSet);

    void onUserSet(Set<BandInfo> bands);

    /** The ids of the bands a gain write changed. */
    void onUserSetUpdated(Set<Integer> bands);
}
