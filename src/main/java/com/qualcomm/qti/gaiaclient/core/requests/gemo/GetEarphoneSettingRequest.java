/*
 * Reads one earphone setting by calling the matching getter on the MW08 Gemo plugin for the LV01
 * model. A type code shared with SetEarphoneSettingRequest picks the getter. Completion carries no
 * value, and when the QTIL manager has no such plugin the request fails with NOT_SUPPORTED.
 */
package com.qualcomm.qti.gaiaclient.core.requests.gemo;

import android.content.Context;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;
import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.GemoProtocolPluginMW08;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public class GetEarphoneSettingRequest extends Request<Void, Void, Reason> {
    private RequestModel model;
    /**
     * One of the SetEarphoneSettingRequest type constants, 1 to 5; the default 0 matches none of
     * them.
     */
    private int type = 0;
    public GetEarphoneSettingRequest(RequestModel model, int type) {
        super(null);
        this.model = model;
        this.type = type;
    }

    @Override
    public void run(Context context) {
        if(model == RequestModel.LV01){
            GemoProtocolPluginMW08 plugin = GaiaClientService.getQtilManager().getGemoMW08Plugin();
            if(plugin != null){
                switch (type) {
                    case SetEarphoneSettingRequest.TYPE_AUTO_OFF: {
                        plugin.getAutoOff();
                        break;
                    }
                    case SetEarphoneSettingRequest.TYPE_IN_EAR_DETECTION: {
                        plugin.getInEarDetection();
                        break;
                    }
                    case SetEarphoneSettingRequest.TYPE_WORLD_VOLUME: {
                        plugin.getWorldVolume();
                        break;
                    }
                    // Both the find-device and device-name types read the find-device tone state;
                    // no getter for the name is called here.
                    case SetEarphoneSettingRequest.TYPE_FIND_DEVICE:
                    case SetEarphoneSettingRequest.TYPE_DEVICE_NAME: {
                        plugin.getFindDeviceToneState();
                        break;
                    }
                    // An unknown type calls no getter but still reaches onComplete below.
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
