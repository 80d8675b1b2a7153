/*
 * Declares the translation service's HTTP endpoints, which Retrofit implements; every method
 * suspends, so it must be called from a coroutine and yields an HttpResponse. Image requests are
 * multipart forms: settings travel as named RequestBody parts and the picture as an unnamed
 * MultipartBody.Part. The two text requests instead post a TranslateTextReq as the request body.
 * The region endpoints return CoordinateTranslateBean, whose regions hold lines with boxes and
 * both texts; the other endpoints return TranslateResponseBean.
 */
package com.weldadex.frog.service.api

import com.weldadex.frog.api.HttpResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface TranslateApi {

    /**
     * Each path begins with a slash, so Retrofit resolves it from the host root and drops any path
     * in the base URL. Optional parts default to null, and Retrofit leaves null parts out of the
     * form, so callers pass only the parts a request needs.
     */
    @POST("/translate-api/api/translate/screen/submit/region/ocr")
    @Multipart
    suspend fun coordinateTranslateOCR(
        @Part("ocrLang") ocrLang: RequestBody,
        @Part("dstLang") dstLang: RequestBody,
        @Part("seq") seq: RequestBody,
        @Part("ocrDir") ocrDir: RequestBody,
        @Part("filterLine") filterLine: RequestBody,
        @Part("translateType") translateType: RequestBody,
        @Part("ocrType") ocrType: RequestBody,
        @Part("url") url: RequestBody? = null,
        @Part("text") text: RequestBody? = null,
        @Part body: MultipartBody.Part? = null,
        @Part("onlyOcr") onlyOcr: RequestBody? = null,
        @Part("filterMark") filterMark: RequestBody? = null,
        @Part("mark") mark: RequestBody? = null,
        @Part("mode") mode: RequestBody? = null,
        @Part("aip") aip: RequestBody? = null,
        @Part("glossaryId") glossaryId: RequestBody? = null,
        @Part("degree") degree: RequestBody? = null
    ): HttpResponse<CoordinateTranslateBean>

    /**
     * Takes the same parts and returns the same type as coordinateTranslateOCR; only the path
     * differs, lacking the trailing ocr segment.
     */
    @POST("/translate-api/api/translate/screen/submit/region")
    @Multipart
    suspend fun coordinateTranslate(
        @Part("ocrLang") ocrLang: RequestBody,
        @Part("dstLang") dstLang: RequestBody,
        @Part("seq") seq: RequestBody,
        @Part("ocrDir") ocrDir: RequestBody,
        @Part("filterLine") filterLine: RequestBody,
        @Part("translateType") translateType: RequestBody,
        @Part("ocrType") ocrType: RequestBody,
        @Part("url") url: RequestBody? = null,
        @Part("text") text: RequestBody? = null,
        @Part body: MultipartBody.Part? = null,
        @Part("onlyOcr") onlyOcr: RequestBody? = null,
        @Part("filterMark") filterMark: RequestBody? = null,
        @Part("mark") mark: RequestBody? = null,
        @Part("mode") mode: RequestBody? = null,
        @Part("aip") aip: RequestBody? = null,
        @Part("glossaryId") glossaryId: RequestBody? = null,
        @Part("degree") degree: RequestBody? = null
    ): HttpResponse<CoordinateTranslateBean>

    /**
     * Whole-image request: unlike the region endpoints it has no url, text, mark, mode or degree
     * parts, and it returns TranslateResponseBean.
     */
    @POST("/translate-api/api/translate/submit/gas")
    @Multipart
    suspend fun translateImageByGas(
        @Part("ocrLang") ocrLang: RequestBody,
        @Part("dstLang") dstLang: RequestBody,
        @Part("seq") seq: RequestBody,
        @Part("ocrDir") ocrDir: RequestBody,
        @Part("filterLine") filterLine: RequestBody,
        @Part("translateType") translateType: RequestBody,
        @Part("ocrType") ocrType: RequestBody,
        @Part("onlyOcr") onlyOcr: RequestBody? = null,
        @Part("aip") aip: RequestBody? = null,
        @Part("glossaryId") glossaryId: RequestBody? = null,
        @Part body: MultipartBody.Part? = null,
    ): HttpResponse<TranslateResponseBean>


    /**
     * Narrower than translateImageByGas, as it sends no seq, ocrDir or onlyOcr parts.
     */
    @POST("/translate-api/api/translate/submit/v1")
    @Multipart
    suspend fun translateImageSV1(
        @Part("ocrLang") ocrLang: RequestBody,
        @Part("dstLang") dstLang: RequestBody,
        @Part("filterLine") filterLine: RequestBody,
        @Part("translateType") translateType: RequestBody,
        @Part("ocrType") ocrType: RequestBody,
        @Part("aip") aip: RequestBody? = null,
        @Part("glossaryId") glossaryId: RequestBody? = null,
        @Part body: MultipartBody.Part? = null,
    ): HttpResponse<TranslateResponseBean>

    /**
     * Body for both text endpoints; every field has a default, so TranslateTextReq() is valid, and
     * filterLine stays false unless set.
     */
    data class TranslateTextReq(
        val texts: ArrayList<String>? = null,
        val ocrLang: Int? = null,
        val dstLang: Int? = null,
        val filterLine: Boolean = false,
        val translateType: Int? = null
    )

    @POST("/translate-api/api/translate/submit/text/gas")
    suspend fun translateTextGas(@Body req: TranslateTextReq): HttpResponse<TranslateResponseBean>

    @POST("/translate-api/api/translate/submit/text/v1")
    suspend fun translateTextV1(@Body req: TranslateTextReq): HttpResponse<TranslateResponseBean>
}
