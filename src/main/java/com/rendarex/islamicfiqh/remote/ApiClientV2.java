/*
 * Provides a lazily built, cached Retrofit client rooted at the v2 API path. It reuses ApiClient's
 * certificate-bound OkHttp client and host override, but keeps its own static instance, separate
 * from ApiClient's.
 */
package com.rendarex.islamicfiqh.remote;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientV2 {

    private static Retrofit retrofit = null;

    public static final String BASE_URL_V2 = "https://backend.example/api/guideapi-v2/";

    public static Retrofit getClient() {
        if (retrofit==null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient okHttpClient = ApiClient.getOkHttpClient();
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiClient.backendUrl(BASE_URL_V2))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }


}
