/*
 * Retrofit interface for text and image translation requests, both returning RxJava Observables.
 * Each method takes the full request URL at call time. Text translation sends its parameters as a
 * query map, and image translation posts a multipart form with an optional file part plus named
 * text fields, including a sign value.
 */
package com.weldadex.frog.baidu

import com.weldadex.frog.translate.BdTranslateImageBean
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface BaiduApi {


  /**
   * 查询文字翻译的结果
   */
  @GET
  fun getTranslateResult(
    @Url requestUrl: String,
    @QueryMap options: Map<String, String>,
  ): Observable<BaiduTranslateResult>

  /**
   * 查询图片翻译结果
   */
  @Multipart
  @POST
  fun getImageTranslateResult(
    @Url requestUrl: String,
    @Part body: MultipartBody.Part? = null,
    @Part("from") from: RequestBody,
    @Part("to") to: RequestBody,
    @Part("appid") appid: RequestBody,
    @Part("salt") salt: RequestBody,
    @Part("cuid") cuid: RequestBody,
    @Part("mac") mac: RequestBody,
    @Part("version") version: RequestBody,
    @Part("paste") paste: RequestBody,
    @Part("sign") sign: RequestBody,
  ): Observable<BdTranslateImageBean>

}
