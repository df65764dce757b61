/*
 * Sends the control button enable bytes to the basic QTIL plugin when the manager has one.
 * Completion is reported either way, so a missing plugin never produces an error.
 */
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import android.content.Context;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.BasicPlugin;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public class SetControlButtonStateRequest extends Request<Void, Void, Void> {
    private byte[] enables = null;
    public SetControlButtonStateRequest(byte[] enables) {
        super(null);
        this.enables = enables;
    }

    @Override
    public void run(Context context) {
        BasicPlugin plugin = GaiaClientService.getQtilManager().getBasicPlugin();
        if(plugin != null){
            plugin.setControlStates(enables);
        }
        onComplete(null);
    };

    @Override
    protected void onEnd() {

    }
}
