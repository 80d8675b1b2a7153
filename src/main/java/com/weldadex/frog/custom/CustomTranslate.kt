package com.weldadex.frog.custom

import com.weldadex.frog.api.RetrofitHelper
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.translate.ITranslator
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.toJson

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Translation through the user's own OpenAI-style chat completions endpoint (url, key, model).
 * The texts go out as one JSON array and come back as one array of the same length.
 */
open class CustomTranslate protected constructor() : ITranslator {

    companion object {
        @JvmField
        val instance = CustomTranslate()

        fun getInstance() = instance
    }

    private var url = ""
    private var key = ""
    private var model = ""
    protected var prompt = ""

    private val client = RetrofitHelper.getInstance().client

    fun setCustomInfo(url: String, key: String, model: String) {
        this.url = url
        this.key = key
        this.model = model
    }

    override fun isSupportTranslate(from: LanguageType, to: LanguageType) = true

    override fun isNeedDownload(from: LanguageType, to: LanguageType) = false

    override fun supportImageTranslate() = false

    override fun downloadLanguageModel(from: LanguageType, to: LanguageType, success: () -> Unit, error: (String) -> Unit) {
    }

    override fun stop() {
    }

    override fun translate(
        texts: List<String>,
        sl: LanguageType,
        tl: LanguageType,
        success: (List<ITranslator.TranslateResult>) -> Unit,
        error: (String) -> Unit
    ) {
        val system = CustomTranslateMessageItemRequest().apply {
            role = "system"
            content = "把用户给出的JSON字符串数组逐条从${sl.desc}翻译成${tl.desc}，只返回同样长度的JSON字符串数组。$prompt"
        }
        val user = CustomTranslateMessageItemRequest().apply {
            role = "user"
            content = toJson(texts)
        }
        val req = CustomTranslateRequest().also {
            it.model = model
            it.messages = arrayListOf(system, user)
        }
        val post = try {
            Request.Builder()
                .url(url)
                .post(req.toJson().toRequestBody("application/json".toMediaTypeOrNull()))
                .addHeader("Authorization", "Bearer $key")
                .build()
        } catch (e: Exception) {
            error("接口地址错误：${e.message}")
            return
        }
        client.newCall(post).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                onMain { error("网络请求错误：$e") }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                onMain {
                    if (response.code >= 400 || body == null) {
                        error("请求失败，返回code：${response.code}")
                        return@onMain
                    }
                    XLog.e("custom translate onResponse body$body")
                    val content = GsonUtil.fromJson(body, CustomTranslateResponseBean::class.java)
                        ?.choices?.firstOrNull()?.message?.content
                    val dst = try {
                        content?.let { GsonUtil.fromJson<Array<String>>(it.trim().removePrefix("```json").removeSuffix("```"), Array<String>::class.java) }
                    } catch (e: Exception) {
                        null
                    }
                    if (dst == null || dst.size != texts.size) {
                        error("解析翻译结果异常：$content")
                        return@onMain
                    }
                    success(texts.mapIndexed { i, src -> ITranslator.TranslateResult(src, dst[i]) })
                }
            }
        })
    }

    override fun translateImage(
        filePath: String,
        from: LanguageType,
        to: LanguageType,
        success: (List<ITranslator.TranslateImageResult>) -> Unit,
        error: (String) -> Unit
    ) {
    }

    private fun onMain(block: () -> Unit) {
        Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe { block() }
    }
}
