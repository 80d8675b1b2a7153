/*
 * Declares a Retrofit suspend endpoint that posts a text translation request body and returns the
 * wrapped translation response.
 */
package com.weldadex.frog.mouse

import com.weldadex.frog.api.HttpResponse
import com.weldadex.frog.service.api.TranslateApi
import com.weldadex.frog.service.api.TranslateResponseBean
import retrofit2.http.Body
import retrofit2.http.POST

//文本翻译
interface MouseApi {
    @POST("/translate-api/api/translate/submit/text/mf")
    suspend fun translateTextMf(@Body req: TranslateApi.TranslateTextReq): HttpResponse<TranslateResponseBean>
}
