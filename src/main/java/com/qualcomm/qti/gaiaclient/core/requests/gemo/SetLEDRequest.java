/*
 * Turns the LED on or off through the V1V2 QTIL plugin, reporting completion with no result, or an
 * error with no reason when the QTIL manager has no such plugin. It takes no model and makes no
 * model check.
 */
package com.qualcomm.qti.gaiaclient.core.requests.gemo;

import android.content.Context;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.v1v2.V1V2QTILPlugin;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public class SetLEDRequest  extends Request<Void, Void, Void> {
    boolean enable;
    public SetLEDRequest(boolean enable){
        super(null);
        this.enable = enable;
    }

    @Override
    public void run(Context context) {
        V1V2QTILPlugin plugin = GaiaClientService.getQtilManager().getV1V2Plugin();
        if(plugin != null){
            plugin.setLEDEnable(enable);
            onComplete(null);
        } else {
            onError(null);
        }
    }

    @Override
    protected void onEnd() {

    }
}
