/*
 * Retrofit interface whose GET calls return Flowable streams, with the full request URL passed in
 * for the download and string fetches.
 */
package com.quaderia.campfire.mvp.http;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpService {
    @GET
    @Streaming
    Flowable<ResponseBody> download(@Url String apkUrl);

    @GET("http://")
    Flowable<String> getXmlString(@Body int body);

    @GET
    Flowable<String> getXmlString(@Url String url);
}
