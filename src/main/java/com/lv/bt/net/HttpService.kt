/*
 * Retrofit GET endpoints that take the full URL per call; both download methods are @Streaming, so
 * the body is read as it arrives rather than buffered.
 */
package com.lv.bt.net

import io.reactivex.Flowable

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface HttpService {

    @GET
    @Streaming
    fun download(@Url fileUrl: String): Flowable<ResponseBody>

    @GET
    @Streaming
    fun downloadCall(@Url fileUrl: String): Call<ResponseBody>

    @GET
    fun getXmlString(@Url url: String): Flowable<String>

}
