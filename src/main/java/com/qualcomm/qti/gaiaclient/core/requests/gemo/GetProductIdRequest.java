/*
 * Asks the MW08 Gemo plugin for the product ID when the model is LV01, reporting completion with
 * no result, or an error with no reason if the QTIL manager has no such plugin.
 */
package com.qualcomm.qti.gaiaclient.core.requests.gemo;

import android.content.Context;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.GemoProtocolPluginMW08;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public class GetProductIdRequest extends Request<Void, Void, Void> {
    /**
     * The LV01 initializer is overwritten by the constructor, so a null argument leaves the model
     * null and run calls nothing.
     */
    private RequestModel model = RequestModel.LV01;

    public GetProductIdRequest(RequestModel model) {
        super(null);
        this.model = model;
    }

    @Override
    public void run(Context context) {
        if(model == RequestModel.LV01){
            GemoProtocolPluginMW08 plugin = GaiaClientService.getQtilManager().getGemoMW08Plugin();
            if(plugin != null){
                plugin.getProductId();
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
