/*
 * Retrofit endpoints for the partner cash feature, covering the partner account summary,
 * withdrawal, applying as a partner, submitting tasks and paged task and order lists. Each call
 * suspends and returns the server reply wrapped in HttpResponse.
 */
package com.weldadex.frog.cash.api

import com.weldadex.frog.api.HttpResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CashApi {

    @GET("translate-api/api/partner/info")
    suspend fun queryCashInfo(): HttpResponse<CashInfoBean>

    /**
     * CashRepository.partnerWithdraw builds the keys of this body map.
     */
    @POST("translate-api/api/partner/withdraw")
    suspend fun partnerWithdraw(@Body param: HashMap<String, Any>): HttpResponse<WithdrawBean>

    @POST("translate-api/api/partner/apply")
    suspend fun partnerApply(): HttpResponse<Any>

    @POST("translate-api/api/partner/task/submit")
    suspend fun taskSubmit(@Body param: HashMap<String, Any>): HttpResponse<Any>

    /**
     * page and size go into the query string unchanged, so page 1 with size 20 becomes
     * ?page=1&size=20.
     */
    @GET("translate-api/api/partner/task/list")
    suspend fun queryTaskList(@Query("page") page: Int, @Query("size") size: Int): HttpResponse<CashTaskInfoBean>

    @GET("translate-api/api/partner/order/list")
    suspend fun queryOrderList(@Query("page") page: Int, @Query("size") size: Int): HttpResponse<CashOrderInfoBean>

}
