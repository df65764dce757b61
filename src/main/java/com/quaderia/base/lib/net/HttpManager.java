package com.quaderia.base.lib.net;

import com.quaderia.base.CommonConfig;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit on OkHttp for the whole app, based at CommonConfig's host URL. Services return
 * RxJava 2 types and plain strings or response bodies.
 */
public class HttpManager {
    private static HttpManager instance;
    private final Retrofit retrofit;

    private HttpManager() {
        retrofit = new Retrofit.Builder()
                .baseUrl(CommonConfig.getHostUrl())
                .client(new OkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public <T> T getHttpService(Class<T> service) {
        return retrofit.create(service);
    }
}
