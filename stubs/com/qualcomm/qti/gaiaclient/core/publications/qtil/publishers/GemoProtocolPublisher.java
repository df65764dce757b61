// Stand-in for the GAIA client library (not served here): publishes what the Gemo vendor plugin reads from the device.
package com.qualcomm.qti.gaiaclient.core.publications.qtil.publishers;

import com.qualcomm.qti.gaiaclient.core.data.AutoOffInfo;
import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.data.WorldVolumeInfo;
import com.qualcomm.qti.gaiaclient.core.publications.PublicationManager;
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.GemoProtocolSubscriber;

import java.util.function.Consumer;

public class GemoProtocolPublisher {
    private PublicationManager mManager;

    public void setManager(PublicationManager manager) {
        mManager = manager;
    }

    private void publish(Consumer<GemoProtocolSubscriber> event) {
        if (mManager != null) {
            mManager.publish(GemoProtocolSubscriber.class, event);
        }
    }

    public void publishAutoOffInfoSetDone(AutoOffInfo info, boolean success) {
        publish(subscriber -> subscriber.onAutoOffInfoSetDone(info, success));
    }

    public void publishSetDeviceNameDone(String name, boolean success) {
        publish(subscriber -> subscriber.onSetDeviceNameDone(name, success));
    }

    public void publishWorldVolumeSetResult(WorldVolumeInfo info, int value, boolean success) {
        publish(subscriber -> subscriber.onWorldVolumeInfoSetDone(info, value, success));
    }

    public void publishFindDeviceSetToneDone(boolean enable, boolean success) {
        publish(subscriber -> subscriber.onFindDeviceSetToneDone(enable, success));
    }

    public void publishSetInEarDetectionDone(boolean enable, boolean success) {
        publish(subscriber -> subscriber.onSetInEarDetectionDone(enable, success));
    }

    public void publishWorldVolumeState(WorldVolumeInfo info, int value) {
        publish(subscriber -> subscriber.onWorldVolumeInfo(info, value));
    }

    public void publishFindDeviceToneState(boolean enable) {
        publish(subscriber -> subscriber.onGotFindDeviceToneState(enable));
    }

    public void publishWorldVolumeStateNotify(WorldVolumeInfo info, int value) {
        publish(subscriber -> subscriber.onWorldVolumeInfoNotify(info, value));
    }

    public void publishGotProductId(byte[] id) {
        publish(subscriber -> subscriber.onGotProductId(id));
    }

    public void publishAutoOffInfo(AutoOffInfo info) {
        publish(subscriber -> subscriber.onAutoOffInfo(info));
    }

    public void publishGotInEarDetection(boolean enable) {
        publish(subscriber -> subscriber.onGotInEarDetection(enable));
    }

    public void publishGotBatteryLevel(int level) {
        publish(subscriber -> subscriber.onGotBatteryLevel(level));
    }

    public void publishError(WorldVolumeInfo info, Reason reason) {
        publish(subscriber -> subscriber.onWorldVolumeError(info, reason));
    }
}
