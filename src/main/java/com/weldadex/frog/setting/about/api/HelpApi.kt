/*
 * Declares a Retrofit POST call that sends a map as the request body and returns an RxJava
 * Observable.
 */
package com.weldadex.frog.setting.about.api

import com.weldadex.frog.api.HttpResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 *  求助接口
 */

interface HelpApi {
    @POST("/translate-api/api/log/cslog")
    fun requestHelp(@Body params: HashMap<String, Any>): Observable<HttpResponse<Any>>
}
