/*
 * Looks up the basic QTIL plugin and reports completion; nothing is sent to the plugin and no
 * error is ever reported.
 */
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import android.content.Context;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public class TestCmdRequest extends Request<Void, Void, Void> {

    public TestCmdRequest() {
        super(null);
    }

    @Override
    public void run(Context context) {
        GaiaClientService.getQtilManager().getBasicPlugin();
        onComplete(null);
    };

    @Override
    protected void onEnd() {

    }
}
