/*
 * Base for remote models, holding the HttpService that HttpManager supplies at construction for
 * subclasses to call.
 */
package com.quaderia.campfire.mvp.http;

import com.quaderia.base.lib.base.BaseModel;
import com.quaderia.base.lib.net.HttpManager;

public class BaseRemoteModel extends BaseModel {
    protected HttpService mService;

    public BaseRemoteModel(){
        mService = HttpManager.getInstance().getHttpService(HttpService.class);
    }

    public HttpService getService() {
        return mService;
    }
}
