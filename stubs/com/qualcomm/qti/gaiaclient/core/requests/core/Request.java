// Stand-in for the GAIA client library (not served here): one job run by the request manager; it ends with a completion or an error.
package com.qualcomm.qti.gaiaclient.core.requests.core;

import android.content.Context;

public abstract class Request<R, P, E> {
    private final RequestListener<R, P, E> mListener;

    /** @param listener may be null. */
    public Request(RequestListener<R, P, E> listener) {
        mListener = listener;
    }

    public abstract void run(Context context);

    /** Called once the request has completed or failed. */
    protected abstract void onEnd();

    protected void onProgress(P progress) {
        if (mListener != null) {
            mListener.onProgress(progress);
        }
    }

    protected void onComplete(R result) {
        if (mListener != null) {
            mListener.onComplete(result);
        }
        onEnd();
    }

    protected void onError(E error) {
        if (mListener != null) {
            mListener.onError(error);
        }
        onEnd();
    }
}
