/*
 * Declares the glossary endpoints as Retrofit suspend functions. Each call must run inside a
 * coroutine and returns the HttpResponse wrapper directly; a non-2xx status comes back as an
 * exception instead of a value. Reads of the user's glossaries, their entries, market entries and
 * recent market glossaries sit beside calls that create, edit, delete, import, download and share.
 * Request bodies are plain hash maps, so callers choose the keys each endpoint expects, and the
 * Any? maps let them put null values. Create, edit and add-item reply with GlossaryAddBean, the
 * search and list calls with lists of beans, and the rest with an untyped payload.
 */
package com.weldadex.frog.glossary.api

import com.weldadex.frog.api.HttpResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path the base URL carries.
 */
interface GlossaryApi {

    /**
     * 获取术语库列表
     */
    @GET("/translate-api/api/glossary/list")
    suspend fun getAllGlossaryList(): HttpResponse<List<GlossaryListBean>>

    /**
     * 获取术语库条目
     */
    @POST("/translate-api/api/glossary/list/item")
    suspend fun getGlossaryListItem(
        @Body hashMap: HashMap<String, Any>
    ): HttpResponse<List<GlossaryListItemBean>>

    /**
     * 获取市场术语库条目
     */
    @POST("/translate-api/api/glossary/market/item")
    suspend fun getMarketGlossaryListItem(
        @Body hashMap: HashMap<String, Any>
    ): HttpResponse<List<GlossaryListItemBean>>

    /**
     * 创建术语库
     */
    @POST("/translate-api/api/glossary/add")
    suspend fun glossaryCreate(
        @Body hashMap: HashMap<String, Any?>
    ): HttpResponse<GlossaryAddBean>

    /**
     * 编辑术语库
     */
    @POST("/translate-api/api/glossary/edit")
    suspend fun glossaryEdit(
        @Body hashMap: HashMap<String, Any?>
    ): HttpResponse<GlossaryAddBean>

    /**
     * 删除整个术语库
     */
    @POST("/translate-api/api/glossary/del")
    suspend fun glossaryDelete(
        @Body hashMap: HashMap<String, Any?>
    ): HttpResponse<Any>

    /**
     * 添加术语条目
     */
    @POST("/translate-api/api/glossary/add/item")
    suspend fun glossaryAddItem(
        @Body hashMap: HashMap<String, Any?>
    ): HttpResponse<GlossaryAddBean>

    /**
     * 删除术语条目
     */
    @POST("/translate-api/api/glossary/del/item")
    suspend fun glossaryDeleteItem(
        @Body hashMap: HashMap<String, Any>
    ): HttpResponse<Any>

    /**
     * 导入术语条目
     */
    @POST("/translate-api/api/glossary/import/item")
    suspend fun glossaryImportItem(
        @Body hashMap: HashMap<String, Any?>
    ): HttpResponse<Any>

    /**
     * 搜索市场术语库
     */
    @POST("/translate-api/api/glossary/market/search")
    suspend fun searchGlossary(
        @Body hashMap: HashMap<String, Any?>
    ): HttpResponse<List<GlossarySearchBean>>

    /**
     * 市场最近术语库列表
     */
    @GET("/translate-api/api/glossary/market/list")
    suspend fun marketRecentList(): HttpResponse<List<GlossarySearchBean>>

    /**
     * 下载市场术语库
     */
    @POST("/translate-api/api/glossary/market/download")
    suspend fun downloadGlossary(
        @Body hashMap: HashMap<String, Any>
    ): HttpResponse<Any>

    /**
     * 分享术语库
     */
    @POST("/translate-api/api/glossary/share")
    suspend fun shareGlossary(
        @Body hashMap: HashMap<String, Any>
    ): HttpResponse<Any>

}
