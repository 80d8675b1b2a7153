/*
 * Turns a code and a region into a two-key parameter map and passes it to the help API call.
 */
package com.weldadex.frog.setting.about.api

import com.weldadex.frog.api.HttpResponse
import io.reactivex.Observable

class HelpRepository(val api: HelpApi) {
    fun requestHelp(code: String, region: String): Observable<HttpResponse<Any>> {
        val params = HashMap<String, Any>()
        params["type"] = code
        params["region"] = region
        return api.requestHelp(params)
    }
}
