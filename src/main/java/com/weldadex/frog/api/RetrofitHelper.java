package com.weldadex.frog.api;

import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for third-party hosts: callers set the base URL on the builder and build it.
 */
public class RetrofitHelper {
    public static final RetrofitHelper instance = new RetrofitHelper();

    private static final List<String> ENGINE_HOSTS = Arrays.asList("fanyi-api.baidu.com", "tmt.tencentcloudapi.com",
            "api.deepl.com", "api-free.deepl.com", "api.deepseek.com");

    /**
     * The client of the translation engines. Setting "frog.engines" (a system property, e.g.
     * http://127.0.0.1:8080) sends the calls for the engines' hosts to that server, with the real
     * host kept in the Host header.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
        Request request = chain.request();
        String engines = System.getProperty("frog.engines");
        if (engines == null || engines.isEmpty() || !ENGINE_HOSTS.contains(request.url().host())) {
            return chain.proceed(request);
        }
        HttpUrl target = HttpUrl.get(engines);
        HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(url).header("Host", request.url().host()).build());
    }).build();

    public static RetrofitHelper getInstance() {
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public Retrofit.Builder getRetrofit() {
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }
}
