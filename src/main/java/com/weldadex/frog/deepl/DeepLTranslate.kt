/*
 * Singleton translator that sends batches of text to DeepL's v2 translate service through a shared
 * OkHttp client and reports results through callbacks. setSecretAndPro should run before
 * translate, because the key and the chosen host are read from shared fields on every call.
 * translate maps both languages to DeepL codes, looks up a glossary id, builds a JSON body and
 * enqueues the request. The OkHttp callback reads the body on the network thread, then switches to
 * the Android main thread through an RxJava Observable, where it either reports an error or turns
 * the parsed DeepLTranslateResponse into TranslateResult pairs.
 */
package com.weldadex.frog.deepl

import com.weldadex.frog.bind.GlossaryManager
import com.weldadex.frog.api.RetrofitHelper
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.translate.ITranslator
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.toJson

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.io.IOException

import kotlin.LazyThreadSafetyMode

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * The private constructor and the lazy companion instance mean every caller shares one object, so
 * a key set once applies to all later translations.
 */
class DeepLTranslate private constructor() : ITranslator {

    companion object {
        fun getInstance() = instance

        /**
         * SYNCHRONIZED lazy creates the instance on first access only, even under concurrent
         * callers; the JvmName exposes the getter to Java as instance(), and getInstance returns
         * the same object.
         */
        @get:JvmName("instance")
        val instance: DeepLTranslate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeepLTranslate() }
    }

    /**
     * Sent as the DeepL-Auth-Key value of the Authorization header; it stays empty until
     * setSecretAndPro is called.
     */
    private var secret: String = ""
    /**
     * Chooses which of the two hosts receives the request in translate.
     */
    private var pro: Boolean = false

    /**
     * Reuses the client held by RetrofitHelper, so these requests run with that client's
     * configuration.
     */
    private val client = RetrofitHelper.getInstance().client
    /**
     * Collects the main-thread subscriptions created inside the OkHttp callbacks.
     */
    private val compositeDisposable = CompositeDisposable()


    fun setSecretAndPro(s: String, p: Boolean) {
        secret = s
        pro = p
    }

    /**
     * A pair is supported only if both ends map to a code, e.g. ENG to GER gives EN and DE and
     * returns true.
     */
    override fun isSupportTranslate(from: LanguageType, to: LanguageType): Boolean {
        return getLanguageTypeString(from) != null && getLanguageTypeString(to) != null
    }

    override fun isNeedDownload(from: LanguageType, to: LanguageType): Boolean {
        return false
    }

    override fun supportImageTranslate(): Boolean {
        return false
    }

    override fun downloadLanguageModel(
        from: LanguageType,
        to: LanguageType,
        success: () -> Unit,
        error: (String) -> Unit
    ) {

    }

    override fun translate(
        queryList: List<String>,
        from: LanguageType,
        to: LanguageType,
        success: (List<ITranslator.TranslateResult>) -> Unit,
        error: (String) -> Unit
    ) {
        val targetString = getLanguageTypeString(to)
        val srcString = getLanguageTypeString(from)
        // The id depends on the platform and the language pair and is written into the JSON
        // exactly as returned.
        val glossaryId = GlossaryManager.findGlossaryId(MemberPlatform.DEEPL, from, to)
        XLog.e("deepl content =${toJson(queryList)}")

        // For queryList ["Hi"], ENG to GER, the body holds text ["Hi"], source_lang EN and
        // target_lang DE; toJson produces the escaped JSON array.
        val json = """
        {
            "text": ${toJson(queryList)},
            "source_lang":"$srcString",
            "target_lang": "${targetString}",
            "glossary_id":"${glossaryId}"
        }
        """.trimIndent()

        val type = "application/json".toMediaTypeOrNull()
        val body = json.toRequestBody(type)

        val httpUrl = if (pro) "https://api.deepl.com/v2/translate" else "https://api-free.deepl.com/v2/translate"

        XLog.e("start deepl translate")
        XLog.e("start deepl translate json=$json")

        // an invalid key makes the header or request building throw
        val post = try {
            Request.Builder()
                .url(httpUrl)
                .post(body)
                .addHeader("Authorization", "DeepL-Auth-Key $secret")
                .addHeader("User-Agent", AppUserInfoManager.getClientId())
                .addHeader("Content-Type","application/json")
                .build()
        }catch (e: Exception){
            error("Deepl 绑定错误，请填写正确的Key。Msg:${e.message}")
            return
        }

        // enqueue returns at once, and both callbacks run on an OkHttp thread, so each one posts
        // its result to the main thread before calling success or error.
        client.newCall(post).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Observable.just(true).observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        error("Deepl网络请求错误" + e)
                    }.run {
                        compositeDisposable.add(this)
                    }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read here on the OkHttp thread; an error status closes it unread.
                var readError: IOException? = null
                // A status such as 403 skips reading and leaves bodyString null.
                val bodyString: String? = if (response.code >= 400) {
                    response.close()
                    null
                } else try {
                    response.body?.string()
                } catch (e: IOException) {
                    readError = e
                    null
                }
                // Copied into a val so the main-thread lambda captures a fixed value instead of
                // the mutable local.
                val bodyError = readError
                Observable.just(true).observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        XLog.e("deepl onResponse" + response)
                        // The status is checked first, because a null bodyString alone cannot tell
                        // an error status from an empty body.
                        if (response.code >= 400) {
                            error("Deepl账号异常，返回code：${response.code}")
                            return@subscribe
                        }
                        // If reading the body failed, it is logged and reported through error.
                        if (bodyError != null) {
                            XLog.e("Deepl IOException:" + bodyError)
                            error("Deepl网络请求错误" + bodyError)
                            return@subscribe
                        }
                        val string = bodyString
                        // Reached when the status is below 400 but the response had no body.
                        if (string == null) {
                            error("Deepl未请求到内容")
                            return@subscribe
                        }
                        XLog.e("deepl onResponse body" + string)
                        try {
                            val trans = GsonUtil.fromJson(string, DeepLTranslateResponse::class.java)
                            // A null parse result and a null or empty translations list are
                            // reported the same way.
                            if (trans?.translations.isNullOrEmpty()) {
                                error("Deepl翻译解析Json异常:$string")
                                return@subscribe
                            }
                            // pair each query with its translation, up to the shorter of both lists
                            val size = trans?.translations?.size ?: 0
                            // With 3 queries and 2 translations, min is 2, so two results are
                            // returned and the third query gets none.
                            val min = Math.min(size, queryList.size)
                            val dest = ArrayList<ITranslator.TranslateResult>()
                            for (index in 0 until min) {
                                dest.add(
                                    ITranslator.TranslateResult(
                                        queryList.getOrNull(index) ?: "",
                                        trans?.translations?.getOrNull(index)?.text ?: ""
                                    )
                                )
                            }
                            success(dest)
                        } catch (e: java.lang.Exception) {
                            error("Deepl解析Json异常")
                        }
                    }.run {
                        compositeDisposable.add(this)
                    }

            }
        })
    }

    override fun stop() {

    }

    /**
     * Maps the app's language enum to uppercase DeepL codes; Portuguese is sent as PT-PT, and any
     * unlisted value yields null.
     */
    private fun getLanguageTypeString(type: LanguageType): String? {
        return when (type) {
            LanguageType.CHN_ENG -> "ZH"
            LanguageType.ENG -> "EN"
            LanguageType.POR -> "PT-PT"
            LanguageType.FRE -> "FR"
            LanguageType.GER -> "DE"
            LanguageType.ITA -> "IT"
            LanguageType.JAP -> "JA"
            LanguageType.KOR -> "KO"
            LanguageType.RUS -> "RU"
            LanguageType.SPA -> "ES"
            LanguageType.EL -> "EL"
            LanguageType.NL -> "NL"
            LanguageType.PL -> "PL"
            LanguageType.BUL -> "BG"
            LanguageType.EST -> "ET"
            LanguageType.DAN -> "DA"
            LanguageType.FIN -> "FI"
            LanguageType.CS -> "CS"
            LanguageType.ROM -> "RO"
            LanguageType.SLO -> "SL"
            LanguageType.SWE -> "SV"
            LanguageType.HU -> "HU"
            else -> null
        }
    }

    override fun translateImage(
        filePath: String,
        from: LanguageType,
        to: LanguageType,
        success: (List<ITranslator.TranslateImageResult>) -> Unit,
        error: (String) -> Unit
    ) {

    }
}
