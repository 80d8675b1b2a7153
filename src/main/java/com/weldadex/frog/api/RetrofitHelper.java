package com.weldadex.frog.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for third-party hosts: callers set the base URL on the builder and build it.
 */
public class RetrofitHelper {
    public static final RetrofitHelper instance = new RetrofitHelper();

    private final OkHttpClient client = new OkHttpClient();

    public static RetrofitHelper getInstance() {
        return instance;
    }

    public Retrofit.Builder getRetrofit() {
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }
}
