/*
 * Retrofit declaration of the GET request returning course guides wrapped in HttpResponse.
 */
package com.weldadex.frog.course.api

import com.weldadex.frog.api.HttpResponse
import io.reactivex.Observable
import retrofit2.http.GET

interface CourseApi {
    @GET("translate-api/api/translate/guides")
    fun queryCourse(): Observable<HttpResponse<List<CourseBean>>>
}
