/*
 * Retrofit endpoints for the payment flow: remaining times, product list, payment channel info and
 * order submission. Most calls come as an RxJava Observable or Single and as a suspend function
 * returning HttpResponse directly. PayRepository exposes them, unwrapping only the suspend
 * results.
 */
package com.weldadex.frog.pay.api

import com.weldadex.frog.api.HttpResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/*
 * 支付
 * */
interface PayApi {
    //查询所有剩余次数
    @GET("translate-api/api/product/user/remain")
    fun queryTimes(): Observable<HttpResponse<List<RemainingTimesBean>>>

    /**
     * 查询所有剩余次数
     */
    @GET("/translate-api/api/product/user/remain")
    suspend fun queryTimesS(): HttpResponse<List<RemainingTimesBean>>

    //返回充值可用次数
    @GET("translate-api/api/product/info")
    fun queryProductInfo(): Observable<HttpResponse<List<ProductBean>>>

    //支付通道信息
    @GET("translate-api/api/product/pay/info")
    fun queryPaymentInfo(): Single<HttpResponse<PaymentBean>>

    /**
     * Suspend twin of queryPaymentInfo on the same endpoint; PayRepository passes its response
     * through handleNonNull.
     */
    @GET("translate-api/api/product/pay/info")
    suspend fun paymentInfoS(): HttpResponse<PaymentBean>

    //充值
    @GET("translate-api/api/product/submit")
    fun payProduct(@Query("productId") productId: Long, @Query("payType") payType: Int): Single<HttpResponse<PayProductBean>>

    /**
     * Suspend twin of payProduct; productId and payType go out as query parameters on a GET, as in
     * the Rx version.
     */
    @GET("translate-api/api/product/submit")
    suspend fun payProductS(@Query("productId") productId: Long, @Query("payType") payType: Int): HttpResponse<PayProductBean>
}
