/*
 * Asks the MW08 Gemo plugin for the battery level when the model is LV01, then reports completion
 * with no result, or an error with no reason when the QTIL manager has no such plugin.
 */
package com.qualcomm.qti.gaiaclient.core.requests.gemo;

import android.content.Context;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.GemoProtocolPluginMW08;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public class GetBatteryRequest extends Request<Void, Void, Void> {
    private RequestModel model;

    public GetBatteryRequest(RequestModel model) {
        super(null);
        this.model = model;
    }

    @Override
    public void run(Context context) {
        if(model == RequestModel.LV01){
            GemoProtocolPluginMW08 plugin = GaiaClientService.getQtilManager().getGemoMW08Plugin();
            if(plugin != null){
                plugin.getBatterLevel();
                // Completion follows directly on the plugin call and carries no level.
                onComplete(null);
            } else {
                onError(null);
            }
        }
    }

    @Override
    protected void onEnd() {

    }
}
