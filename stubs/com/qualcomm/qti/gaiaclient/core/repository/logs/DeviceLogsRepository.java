// Stand-in for the GAIA client library (not served here): the logs of the device (the app only starts and resets it).
package com.qualcomm.qti.gaiaclient.core.repository.logs;

import android.content.Context;

public interface DeviceLogsRepository {
    void init();

    void reset(Context context);
}
