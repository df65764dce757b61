// Stand-in for the GAIA client library (not served here): the phone's side of the system: the app reads none of it, so it holds nothing.
package com.qualcomm.qti.gaiaclient.core.repository.system;

import android.content.Context;

public final class SystemRepositoryImpl implements SystemRepository {
    private static final SystemRepositoryImpl INSTANCE = new SystemRepositoryImpl();

    public static SystemRepository getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Context context) {
    }
}
