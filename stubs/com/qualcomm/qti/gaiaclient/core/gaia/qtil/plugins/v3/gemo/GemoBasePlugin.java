// Stand-in for the GAIA client library (not served here): what every Gemo device plugin does.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.v3.gemo;

import com.qualcomm.qti.gaiaclient.core.data.Reason;

public interface GemoBasePlugin {
    /** One answer or notification of the device: its command id and payload. */
    void handlePayloads(int commandId, byte[] payloads);

    void onStart();

    void onStop();

    void onError(Reason reason);
}
