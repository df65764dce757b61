// Stand-in for the GAIA client library (not served here): hears the progress and the end of a request.
package com.qualcomm.qti.gaiaclient.core.requests.core;

public interface RequestListener<R, P, E> {
    void onProgress(P progress);

    void onComplete(R result);

    void onError(E error);
}
