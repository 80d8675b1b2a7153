/*
 * Retrofit GET endpoint that emits a TaobaoBean through an RxJava Observable.
 */
package com.weldadex.frog.time

import io.reactivex.Observable

import retrofit2.http.GET

interface TaobaoApi {

    @GET("api=mtop.common.getTimestamp")
    fun getTaobaoTime(): Observable<TaobaoBean>
}
