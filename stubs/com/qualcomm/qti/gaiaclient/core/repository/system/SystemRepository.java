// Stand-in for the GAIA client library (not served here): the phone's side of the system (the app only starts it).
package com.qualcomm.qti.gaiaclient.core.repository.system;

import android.content.Context;

public interface SystemRepository {
    void init(Context context);
}
