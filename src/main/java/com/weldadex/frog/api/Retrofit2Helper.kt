package com.weldadex.frog.api

import com.weldadex.frog.login.AppUserInfoManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Services of the app's own backend. Requests carry the user's token.
 */
object Retrofit2Helper {
    const val BASE_URL = "https://primary.example/"

    /**
     * Setting "frog.server" (a system property, e.g. http://127.0.0.1:8080) sends the calls for the
     * backend's hosts to that server instead, after VpnInterceptor has chosen the path.
     */
    private val serverInterceptor = Interceptor { chain ->
        val request = chain.request()
        val server = System.getProperty("frog.server")
        if (server.isNullOrEmpty() || request.url.host !in listOf("primary.example", "fallback.example")) {
            chain.proceed(request)
        } else {
            val target = server.toHttpUrl()
            val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        }
    }

    private val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("token", AppUserInfoManager.getToken()).build())
        }
        .addInterceptor(VpnInterceptor())
        .addInterceptor(serverInterceptor)
        .build()

    private val retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun <T> createService(service: Class<T>): T = retrofit.create(service)
}
