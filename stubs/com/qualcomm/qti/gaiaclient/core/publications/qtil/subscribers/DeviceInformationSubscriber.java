// Stand-in for the GAIA client library (not served here): hears device information read from the device.
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers;

import com.qualcomm.qti.gaiaclient.core.data.DeviceInfo;
import com.qualcomm.qti.gaiaclient.core.data.Reason;

public interface DeviceInformationSubscriber {
    void onInfo(DeviceInfo info, Object value);

    void onError(DeviceInfo info, Reason reason);
}
