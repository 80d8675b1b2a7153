/*
 * Retrofit service declaring the login, logout and unregister POST endpoints; the two login calls
 * take a body map and return an RxJava Observable, while logout and unregister are suspend
 * functions.
 */
package com.weldadex.frog.login.api

import com.weldadex.frog.api.HttpResponse

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {

    @POST("/translate-api/api/user/login/wx")
    fun wxLogin(@Body param: HashMap<String, Any>): Observable<HttpResponse<LoginBean>>

    @POST("/translate-api/api/user/login/qq")
    fun qqLogin(@Body param: HashMap<String, Any>): Observable<HttpResponse<LoginBean>>

    @POST("translate-api/api/user/logout")
    suspend fun logout(): HttpResponse<Unit>

    @POST("translate-api/api/user/unregister")
    suspend fun unregister(): HttpResponse<Unit>

}
