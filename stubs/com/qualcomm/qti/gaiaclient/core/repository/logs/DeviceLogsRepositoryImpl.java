// Stand-in for the GAIA client library (not served here): the logs of the device: the app reads none, so it holds nothing.
package com.qualcomm.qti.gaiaclient.core.repository.logs;

import android.content.Context;

public final class DeviceLogsRepositoryImpl implements DeviceLogsRepository {
    private static final DeviceLogsRepositoryImpl INSTANCE = new DeviceLogsRepositoryImpl();

    public static DeviceLogsRepository getInstance() {
        return INSTANCE;
    }

    @Override
    public void init() {
    }

    @Override
    public void reset(Context context) {
    }
}
