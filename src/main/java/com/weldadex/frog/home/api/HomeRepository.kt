/*
 * Thin layer over HomeApi: the two reads unwrap their HttpResponse through handleNonNull, while
 * activation builds a parameter map and returns the raw response.
 */
package com.weldadex.frog.home.api

import com.weldadex.frog.api.HttpResponse
import com.weldadex.frog.api.handleNonNull

class HomeRepository(private val api:HomeApi) {

    /**
     *跑马灯内容
     */
    suspend fun getMarquee():List<MarqueeBean> = api.marquee().handleNonNull()

    /**
     *查看配置
     */
    suspend fun getConfigs():ConfigBean = api.getConfigs().handleNonNull()


    /**
     * 激活APP
     */
    suspend fun appActivate(
        version: String,
        os: String,
        model: String,
        clientId: String,
        channel: String
    ): HttpResponse<Any> {
        // Each argument goes into the request body under its own parameter name, unvalidated.
        val params: HashMap<String, Any> = HashMap<String, Any>()
        params["version"] = version
        params["os"] = os
        params["model"] = model
        params["clientId"] = clientId
        params["channel"] = channel

        return api.appActivate(params)
    }
}
