// Stand-in for the GAIA client library (not served here): the QTIL basic feature: device information and button enables, asked of the device by plain calls.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;
import com.qualcomm.qti.gaiaclient.core.data.DeviceInfo;
import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.QTILFeature;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.v3.V3QTILPlugin;
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.DeviceInformationSubscriber;

import standin.Headphones;

public class BasicPlugin extends V3QTILPlugin {
    public BasicPlugin(GaiaSender sender) {
        super(QTILFeature.BASIC, sender);
    }

    /** The value is published as: Integer (GAIA version), String (versions, serial), int[] (battery), byte[]. */
    public void fetch(DeviceInfo info) {
        getSender().ask(device -> read(device, info), value -> publish(info, value));
    }

    /** One byte a button, 1 enabled; the outcome is published under BUTTON_ENABLE as a Boolean. */
    public void setControlStates(byte[] states) {
        getSender().ask(device -> device.setButtonEnables(states), done -> publish(DeviceInfo.BUTTON_ENABLE, done));
    }

    private static Object read(Headphones device, DeviceInfo info) {
        switch (info) {
            case GAIA_VERSION:
                return device.gaiaVersion;
            case APPLICATION_VERSION:
                return device.firmwareVersion;
            case SERIAL_NUMBER:
                return device.serialNumber;
            case BATTERY_LEVEL:
                return new int[]{device.getBatteryLeft(), device.getBatteryRight(), device.codecIndex};
            default:
                return device.getButtonEnables();
        }
    }

    private static void publish(DeviceInfo info, Object value) {
        GaiaClientService.getPublicationManager()
                .publish(DeviceInformationSubscriber.class, subscriber -> subscriber.onInfo(info, value));
    }
}
