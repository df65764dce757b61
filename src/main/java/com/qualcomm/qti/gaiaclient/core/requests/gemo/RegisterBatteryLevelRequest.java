/*
 * Asks the MW08 Gemo plugin for the battery level and reports completion, or an error with no
 * reason if the QTIL manager has no such plugin. Unlike GetBatteryRequest it takes no model and
 * makes no model check.
 */
package com.qualcomm.qti.gaiaclient.core.requests.gemo;

import android.content.Context;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.GemoProtocolPluginMW08;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public class RegisterBatteryLevelRequest extends Request<Void, Void, Void> {

    public RegisterBatteryLevelRequest() {
        super(null);
    }

    @Override
    public void run(Context context) {
        GemoProtocolPluginMW08 plugin = GaiaClientService.getQtilManager().getGemoMW08Plugin();
        if(plugin != null){
            plugin.getBatterLevel();
            onComplete(null);
        } else {
            onError(null);
        }
    }

    @Override
    protected void onEnd() {

    }
}
