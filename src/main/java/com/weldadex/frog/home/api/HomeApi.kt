/*
 * Retrofit suspend endpoints for marquee items, app configuration and app activation, each wrapped
 * in HttpResponse.
 */
package com.weldadex.frog.home.api

import com.weldadex.frog.api.HttpResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface HomeApi {

    /**
     * The leading slash makes Retrofit resolve the path from the host root, not from the base
     * URL's path.
     */
    @GET("/translate-api/api/index/marquee")
    /**
     *跑马灯内容
     */
    suspend fun marquee():HttpResponse<List<MarqueeBean>>

    @GET("/translate-api/api/index/configs")
    /**
     *查看配置
     */
    suspend fun getConfigs():HttpResponse<ConfigBean>

    @POST("/translate-api/api/index/activate")
    /**
     * 激活APP
     */
    suspend fun appActivate(@Body param: HashMap<String, Any>): HttpResponse<Any>
}
