/*
 * Sends user band gains to the music processing plugin as one gain per band from bandStart to
 * bandEnd. It reports completion, or an error with no reason when the QTIL manager has no such
 * plugin.
 */
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import android.content.Context;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.MusicProcessingPlugin;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public class SetUserBandGainRequest extends Request<Void, Void, Void> {
    private final int bandStart;
    private final int bandEnd;
    private final double[] gains;

    public SetUserBandGainRequest(int band, double gain) {
        this(band, band, gain);
    }

    public SetUserBandGainRequest(int bandStart, int bandEnd, double gain) {
        super(null);
        this.bandStart = bandStart;
        this.bandEnd = bandEnd;

        // Bands are inclusive, so 2 to 4 gives 3 entries; an end below the start is clamped to an
        // empty array.
        int count = bandEnd - bandStart + 1;
        count = Math.max(count, 0);
        double[] gains = new double[count];

        for (int i = 0; i < count; ++i) gains[i] = gain;

        this.gains = gains;
    }

    public SetUserBandGainRequest(int bandStart, int bandEnd, double[] gains) {
        super(null);
        this.bandStart = bandStart;
        this.bandEnd = bandEnd;
        // The array is stored as given, without checking its length against the band range.
        this.gains = gains;
    }

    @Override
    public void run(Context context) {
        MusicProcessingPlugin plugin = GaiaClientService.getQtilManager().getMusicProcessingPlugin();
        if(plugin != null){
            plugin.setUserSetGains(bandStart, bandEnd, gains);
            onComplete(null);
        } else {
            onError(null);
        }
    }

    @Override
    protected void onEnd() {

    }
}
