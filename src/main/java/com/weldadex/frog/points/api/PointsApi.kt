/*
 * Declares the suspend Retrofit endpoints for the gold balance, gold and exchange history, reward
 * products, exchanges, invite codes, image upload and tasks. Reads are GETs that return a typed
 * HttpResponse payload. Writes POST a string-keyed map as the request body and get back an
 * HttpResponse<Any>.
 */
package com.weldadex.frog.points.api

import com.weldadex.frog.api.HttpResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface PointsApi {
    @GET("/translate-api/api/reward/gold/info")
    suspend fun getGoldInfo(): HttpResponse<GoldInfoBean>

    @GET("/translate-api/api/reward/gold/list")
    suspend fun getGoldList(): HttpResponse<List<GoldListItemBean>>

    @GET("translate-api/api/reward/product/list")
    suspend fun getRewardProductList(): HttpResponse<List<RewardProductBean>>

    @GET("/translate-api/api/reward/exchange/list")
    suspend fun getExchangeList(): HttpResponse<List<ExchangeListItemBean>>

    @POST("/translate-api/api/reward/exchange")
    suspend fun exchange(@Body param: HashMap<String, @JvmSuppressWildcards Any>): HttpResponse<Any>

    @POST("/translate-api/api/reward/exchange/code")
    suspend fun consumeExchangeCode(@Body param: HashMap<String, @JvmSuppressWildcards Any>): HttpResponse<Any>

    @POST("/translate-api/api/reward/invite/times")
    suspend fun inviteUser(@Body param: HashMap<String, @JvmSuppressWildcards Any>): HttpResponse<Any>

    /**
     * Each part in the list becomes one part of the multipart request, and the response payload is
     * a String.
     */
    @Multipart
    @POST("/translate-api/api/uploadt")
    suspend fun uploadImageForCheck(@Part body: List<MultipartBody.Part>): HttpResponse<String>

    /**
     * The two arguments are sent as the channel and region query parameters.
     */
    @GET("/translate-api/api/task/info")
    suspend fun getTaskList(@Query("channel")productId: String, @Query("region")payType: Int): HttpResponse<TaskBean>

    @POST("/translate-api/api/task/submit")
    suspend fun submitTask(@Body param: HashMap<String, @JvmSuppressWildcards Any>): HttpResponse<Any>
}
