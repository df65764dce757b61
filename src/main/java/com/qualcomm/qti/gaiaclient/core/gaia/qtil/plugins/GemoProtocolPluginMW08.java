/*
 * Declares the requests of a Gemo protocol plugin built on GemoBasePlugin: reads of device values,
 * changes to device settings, a find-device tone toggle, and access to a publisher.
 */
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins;

import com.qualcomm.qti.gaiaclient.core.data.AutoOffInfo;
import com.qualcomm.qti.gaiaclient.core.data.WorldVolumeInfo;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.v3.gemo.GemoBasePlugin;
import com.qualcomm.qti.gaiaclient.core.publications.qtil.publishers.GemoProtocolPublisher;

/**
 * <p>
 * This interface defines QTIL GemoProtocolPlugin.
 * </p>
 */
public interface
GemoProtocolPluginMW08 extends GemoBasePlugin {
    /* Requests for reading device values */
    void fetchAll();
    /**
     * Each get method takes no arguments and returns void, so a value it reads cannot come back as
     * a return value.
     */
    void getBatterLevel();
    void getProductId();
    void getAutoOff();
    void getInEarDetection();
    void getWorldVolume();
    void getFindDeviceToneState();

    /* Requests for changing device settings */
    void setInEarDetection(boolean enable);
    void setAutoOffTimer(AutoOffInfo autoOffInfo);
    void setLedEnable(boolean enable);
    void setDeviceName(String name);
    void setWorldVolumeInfo(WorldVolumeInfo worldVolumeInfo,int subValue);

    //手机找回耳机
    void findDeviceTone(boolean enable);

    /**
     * This is the only member that returns something: a GemoProtocolPublisher.
     */
    GemoProtocolPublisher getWorldVolumePublisher();
}
