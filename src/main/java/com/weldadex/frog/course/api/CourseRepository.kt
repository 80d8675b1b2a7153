/*
 * Passes the course query straight through to the CourseApi it is given, with no caching or
 * mapping.
 */
package com.weldadex.frog.course.api

import com.weldadex.frog.api.HttpResponse
import io.reactivex.Observable

class CourseRepository(private val api: CourseApi) {
    fun queryCourse(): Observable<HttpResponse<List<CourseBean>>> {
        return api.queryCourse()
    }
}
