/*
 * Network model that downloads a file to disk and fetches a small config body. It reports each
 * result to a nullable callback as a plain value rather than an exception.
 */
package com.quaderia.campfire.mvp.http;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.quaderia.base.lib.utils.RxUtil;
import com.quaderia.campfire.mvp.utils.DownloadUtil;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class HttpModel extends BaseRemoteModel {

    public Disposable download(String url, String path, String version, DownloadCallback callback) {
        // The write happens inside the stream, so a write failure and a network failure both end
        // in downloadDone(false).
        return mService.download(url)
                .map(responseBody -> DownloadUtil.writeResponseBodyToDisk(responseBody, path, version))
                .compose(RxUtil.io2Main())
                .subscribe(status -> {
                    if (callback != null) callback.downloadDone(status);
                }, throwable -> {
                    throwable.printStackTrace();
                    if (callback != null) callback.downloadDone(false);
                });
    }


    public Disposable getBinConfig(String url, @Nullable OnGotXmlListener xmlListener) {
        return mService.getXmlString(url)
                .compose(RxUtil.io2Main())
                .subscribe(xml -> {
                    if (xmlListener == null) return;
                    // An empty body gives (null, null) without parsing.
                    if (TextUtils.isEmpty(xml)) {
                        xmlListener.onGotXml(null, null);
                    } else {
                        // The body is parsed as JSON, and missing keys give null. A parse error
                        // thrown here is routed by RxJava to the error consumer, which also
                        // reports (null, null).
                        JSONObject jsonObject = new JSONObject(xml);
                        xmlListener.onGotXml(jsonObject.has("url") ?
                                jsonObject.getString("url") : null, jsonObject.has("version") ? jsonObject.getString("version") : null
                        );
                    }
                }, throwable -> {
                    if (xmlListener != null)
                        xmlListener.onGotXml(null, null);
                });
    }

    public interface OnGotXmlListener {
        void onGotXml(@Nullable String url, @Nullable String version);
    }

    public interface DownloadCallback {
        void downloadDone(boolean success);
    }
}
