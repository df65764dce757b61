// Stand-in for the GAIA client library (not served here): hears what the Gemo vendor plugin reads from the device.
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers;

import com.qualcomm.qti.gaiaclient.core.data.AutoOffInfo;
import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.data.WorldVolumeInfo;

public interface GemoProtocolSubscriber {
    void onWorldVolumeInfoSetDone(WorldVolumeInfo info, int value, boolean success);

    void onWorldVolumeInfo(WorldVolumeInfo info, int value);

    void onWorldVolumeInfoNotify(WorldVolumeInfo info, int value);

    void onWorldVolumeError(WorldVolumeInfo info, Reason reason);

    void onGotProductId(byte[] id);

    void OnProductIdError(Reason reason);

    void onAutoOffInfoSetDone(AutoOffInfo info, boolean success);

    void onAutoOffInfo(AutoOffInfo info);

    void onAutoOffError(AutoOffInfo info, Reason reason);

    void onSetInEarDetectionDone(boolean enable, boolean success);

    void onFindDeviceSetToneDone(boolean enable, boolean success);

    void onGotFindDeviceToneState(boolean enable);

    void onSetFindDeviceToneError(Reason reason);

    void onGotInEarDetection(boolean enable);

    void onInEarDetectionError(Reason reason);

    void onGotBatteryLevel(int level);

    void onSetDeviceNameDone(String name, boolean success);

    void onSetLedEnableDone(boolean enable, boolean success);
}
