/*
 * Retrofit endpoint that fetches a full request URL and parses the reply as GoogleResultBean.
 */
package com.weldadex.frog.google

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

interface GoogleApi {
    @GET
    fun getTranslateResult(@Url url: String): Observable<GoogleResultBean>

}
