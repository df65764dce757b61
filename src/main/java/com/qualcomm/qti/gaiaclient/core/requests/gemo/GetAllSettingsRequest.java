/*
 * Asks the MW08 Gemo plugin from the QTIL manager to fetch all settings, then reports completion
 * with no result, or an error with no reason when the manager has no such plugin.
 */
package com.qualcomm.qti.gaiaclient.core.requests.gemo;

import android.content.Context;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.GemoProtocolPluginMW08;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public class GetAllSettingsRequest extends Request<Void, Void, Void> {
    private RequestModel model;
    public GetAllSettingsRequest(RequestModel model) {
        super(null);
        this.model = model;
    }

    @Override
    public void run(Context context) {
        // LV01 is the only model, so this check fails only for a null model, and then neither
        // completion nor error is reported.
        if(model == RequestModel.LV01){
            GemoProtocolPluginMW08 plugin = GaiaClientService.getQtilManager().getGemoMW08Plugin();
            if(plugin != null){
                plugin.fetchAll();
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
