// Stand-in for the GAIA client library (not served here): the QTIL music processing feature (equalizer), asked of the device by plain calls.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;
import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.BandInfo;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.EQState;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.PreSet;
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.MusicProcessingSubscriber;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import standin.Headphones;

public class MusicProcessingPlugin {
    private final GaiaSender mSender;

    public MusicProcessingPlugin(GaiaSender sender) {
        mSender = sender;
    }

    public void fetchState() {
        mSender.ask(device -> device.eqEnabled ? EQState.PRESENT : EQState.NOT_PRESENT,
                state -> publish(subscriber -> subscriber.onEQState(state)));
    }

    public void fetchPreSets() {
        mSender.ask(device -> {
            List<PreSet> preSets = new ArrayList<>();
            for (int value : device.presets) {
                preSets.add(new PreSet(value));
            }
            return preSets;
        }, preSets -> publish(subscriber -> subscriber.onPreSets(preSets)));
    }

    public void fetchSelectedSet() {
        mSender.ask(device -> new PreSet(device.selectedPreset),
                preSet -> publish(subscriber -> subscriber.onSelectedSet(preSet)));
    }

    public void fetchUserSet() {
        mSender.ask(MusicProcessingPlugin::bands, bands -> publish(subscriber -> subscriber.onUserSet(bands)));
    }

    /** The device answers with the set selected afterwards: the old one if it refused. */
    public void selectSet(int value) {
        mSender.ask(device -> new PreSet(device.selectPreset(value)),
                preSet -> publish(subscriber -> subscriber.onSelectedSet(preSet)));
    }

    /** The device answers with the ids of the bands it changed. */
    public void setUserSetGains(int bandStart, int bandEnd, double[] gains) {
        mSender.ask(device -> device.setUserGains(bandStart, bandEnd, gains), updated -> {
            publish(subscriber -> subscriber.onUserSetUpdated(updated));
            fetchUserSet();
        });
    }

    private static Set<BandInfo> bands(Headphones device) {
        Set<BandInfo> bands = new LinkedHashSet<>();
        for (Headphones.Band band : device.bands) {
            bands.add(new BandInfo(band.id, band.frequency, band.q, band.filter, band.gain));
        }
        return bands;
    }

    private static void publish(Consumer<MusicProcessingSubscriber> event) {
        GaiaClientService.getPublicationManager().publish(MusicProcessingSubscriber.class, event);
    }
}
