/*
 * Retrofit interface that posts one client event as a JSON body of free-form keys, returned as an
 * RxJava Observable.
 */
package com.weldadex.frog.event

import com.weldadex.frog.api.HttpResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface EventApi {

    @POST("/translate-api/api/log/client")
    fun postEvent(
        @Body hashMap: HashMap<String, Any>
    ): Observable<HttpResponse<Any>>

}
