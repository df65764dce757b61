/*
 * Writes one earphone setting to the MW08 Gemo plugin for the LV01 model. A type code picks the
 * setter, and the untyped value and subValue are cast to what that setter takes.
 * GetEarphoneSettingRequest uses the same type constants to pick its getter. Completion goes to
 * the listener given at construction, and a missing plugin fails with NOT_SUPPORTED.
 */
package com.qualcomm.qti.gaiaclient.core.requests.gemo;

import android.content.Context;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;
import com.qualcomm.qti.gaiaclient.core.data.AutoOffInfo;
import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.data.WorldVolumeInfo;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.GemoProtocolPluginMW08;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener;

public class SetEarphoneSettingRequest extends Request<Void, Void, Reason> {
    /**
     * Type codes for the switch in run; each selects one setter and fixes the type that value must
     * have.
     */
    public static final int TYPE_WORLD_VOLUME = 1;
    public static final int TYPE_AUTO_OFF = 2;
    public static final int TYPE_IN_EAR_DETECTION = 3;
    public static final int TYPE_DEVICE_NAME = 4;
    public static final int TYPE_FIND_DEVICE = 5;

    private RequestModel model;
    /**
     * The types of value and subValue depend on type: AutoOffInfo, Boolean, WorldVolumeInfo with an
     * Integer, Boolean, or String. They are cast in run.
     */
    private Object value;
    /**
     * Read only for TYPE_WORLD_VOLUME, where it must be an Integer paired with the WorldVolumeInfo
     * in value; other types ignore it and may pass null.
     */
    private Object subValue;
    private int type = 0;
    /**
     * Forwards the listener to the superclass, while the other Gemo requests pass null; results
     * carry no data and errors carry a Reason.
     */
    public SetEarphoneSettingRequest(RequestModel model, RequestListener<Void, Void, Reason> listener, int type, Object value, Object subValue) {
        super(listener);
        this.model = model;
        this.type = type;
        this.value = value;
        this.subValue = subValue;
    }

    @Override
    public void run(Context context) {
        if(model == RequestModel.LV01){
            GemoProtocolPluginMW08 plugin = GaiaClientService.getQtilManager().getGemoMW08Plugin();
            if(plugin != null){
                switch (type) {
                    case TYPE_AUTO_OFF: {
                        // A value of the wrong type throws ClassCastException here, before any
                        // completion is reported.
                        plugin.setAutoOffTimer((AutoOffInfo) value);
                        break;
                    }
                    case TYPE_IN_EAR_DETECTION: {
                        plugin.setInEarDetection((Boolean) value);
                        break;
                    }
                    case TYPE_WORLD_VOLUME: {
                        plugin.setWorldVolumeInfo((WorldVolumeInfo) value, (Integer) subValue);
                        break;
                    }
                    case TYPE_FIND_DEVICE:{
                        plugin.findDeviceTone((Boolean)value);
                        break;
                    }
                    case TYPE_DEVICE_NAME:{
                        plugin.setDeviceName((String) value);
                        break;
                    }
                    // A code outside 1 to 5 matches no case, so no setter is called, yet
                    // completion is still reported below.
                    default:
                        break;
                }
                onComplete(null);
            } else {
                onError(Reason.NOT_SUPPORTED);
            }
        }
    }

    @Override
    protected void onEnd() {

    }
}
