/*
 * Translates text and images by calling the fanyi-api HTTP endpoints with an appid and secret held
 * on a single shared instance. setKey and setSecret must run before translate or translateImage,
 * because both methods sign each request with those values. Each request builds its form fields
 * and an MD5 signature, runs on the io scheduler, and reports back on the main thread. In the
 * response chain, a throw inside filter sends the exception text to the error callback, and a
 * valid response is mapped into result objects for the success callback.
 */
package com.weldadex.frog.baidu

import android.graphics.Rect
import com.weldadex.frog.api.RetrofitHelper
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.translate.ITranslator
import com.weldadex.frog.translate.ITranslator.TranslateImageResult
import com.weldadex.frog.translate.ITranslator.TranslateResult
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.safeToInt
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.HashMap
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class BaiduTranslate private constructor() : ITranslator {

    /**
     * Built once per instance; both translate methods pass absolute URLs to it.
     */
    private val api = getApi()

    /**
     * Holds every subscription started by translate and translateImage.
     */
    private var compositeDisposable: CompositeDisposable =
        CompositeDisposable()

    private var appid: String = ""

     private var securityKey: String = ""


     /**
      * Latched to true, and never reset here, when an error text contains 54004; callers read it
      * through isExcess.
      */
     private var excess: Boolean = false



    override fun downloadLanguageModel(
        from: LanguageType,
        to: LanguageType,
        success: () -> Unit,
        error: (msg: String) -> Unit,
    ) {
        // No model exists to fetch, so this always reports failure through the error callback.
        error("Baidu 不需要下载")
    }

    override fun isNeedDownload(from: LanguageType, to: LanguageType): Boolean {
        return false
    }

    /**
     * Returns true for any pair, even languages that getLanguageTypeString maps to null and that
     * are then sent as an empty code.
     */
    override fun isSupportTranslate(from: LanguageType, to: LanguageType): Boolean {
        return true
    }


    /**
     * Stores the appid, which is sent as a field and is the first part of both signatures.
     */
    fun setKey(key: String) {
        appid = key
    }

    fun setSecret(s: String) {
        securityKey = s
    }


    /**
     * Only a flag for callers via supportImageTranslate; translateImage does not check it.
     */
    private var support: Boolean = false
    fun setSupportImageTranslate(s: Boolean) {
        support = s
    }

    override fun supportImageTranslate(): Boolean {
        return support
    }

   override fun translateImage(
        filePath: String,
        from: LanguageType,
        to: LanguageType,
        success: (dst: List<TranslateImageResult>) -> Unit,
        error: (msg: String) -> Unit
    ) {
        val imageFile = File(filePath)
        val map = HashMap<String, Any>()
        map["from"] = getLanguageTypeString(from) ?: ""
        map["to"] = getLanguageTypeString(to) ?: ""
        map["appid"] = appid
        // The millisecond time serves as the salt and must be the same string in the signature and
        // in the salt field.
        val currentTimeMillis = System.currentTimeMillis().toString()
        map["salt"] = currentTimeMillis
        map["cuid"] = "APICUID"
        map["mac"] = "mac"
        map["version"] = "3"
        map["paste"] = "2"
        map["image"] = imageFile
        // The image signature uses the lowercase MD5 of the file's bytes, not the file name.
        val imageFileMd5 = MD5.md5(imageFile)?.lowercase(Locale.getDefault()) ?: ""
        // Signature input is appid + file MD5 + salt + "APICUIDmac" + secret, so the cuid
        // "APICUID" and mac "mac" sent below must stay equal to those literals.
        val sign = MD5.md5(appid + imageFileMd5 + currentTimeMillis + "APICUIDmac" + securityKey) ?: ""

        map["sign"] = sign

        // Sends the file as a multipart part and each other field as a form body, in the order the
        // api method declares them.
        api.getImageTranslateResult(
            "https://fanyi-api.baidu.com/api/trans/sdk/picture",
            MultipartBody.Part.createFormData(
                "image",
                imageFile.name,
                imageFile.asRequestBody(MultipartBody.FORM)
            ),
            getLanguageTypeString(from)?.toRequestBody(MultipartBody.FORM) ?: "".toRequestBody(
                MultipartBody.FORM),
            getLanguageTypeString(to)?.toRequestBody(MultipartBody.FORM) ?: "".toRequestBody(
                MultipartBody.FORM),
            appid.toRequestBody(MultipartBody.FORM),
            currentTimeMillis.toRequestBody(MultipartBody.FORM),
            "APICUID".toRequestBody(MultipartBody.FORM),
            "mac".toRequestBody(MultipartBody.FORM),
            "3".toRequestBody(MultipartBody.FORM),
            "2".toRequestBody(MultipartBody.FORM),
           sign.toRequestBody(MultipartBody.FORM)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                XLog.e("translateImage filter =$it")

                // A missing data block becomes an exception carrying the error code, which reaches
                // the error callback.
                if (it.data == null) {
                    throw Exception(it.error_code)
                }

                // An empty content list is treated as a failure, not as an empty success.
                if (it.data?.content.isNullOrEmpty()) {
                    throw Exception("未识别到图片内容～，请重新选择")
                }

                return@filter true
            }
            .map {
                XLog.e("translateImage map =$it")

                val list = ArrayList<TranslateImageResult>()

                if (it.data != null && !it.data?.content.isNullOrEmpty()) {
                    it.data?.content?.forEach { item ->
                        val split = item.rect?.split(" ")
                        val rect = Rect()

                        // The rect text is split on spaces as left, top, width and height; for
                        // example "10 20 30 40" gives left 10, top 20, right 40 and bottom 60. Any
                        // other part count leaves an empty Rect.
                        if (split != null && split.size == 4) {
                            rect.left = split.getOrNull(0).safeToInt()
                            rect.top = split.getOrNull(1).safeToInt()
                            rect.right = rect.left + split.getOrNull(2).safeToInt()
                            rect.bottom = rect.top + split.getOrNull(3).safeToInt()
                        }


                        list.add(
                            TranslateImageResult(
                                item.src ?: "",
                                item.dst ?: "",
                                rect
                            )
                        )
                    }
                }

                return@map list

            }
            .subscribe({
                success(it)
            }, {
                error(it.toString())
            }).let {
                compositeDisposable.add(it)
            }
    }

    override fun translate(
        queryList: List<String>,
        from: LanguageType,
        to: LanguageType,
        success: (dst: List<TranslateResult>) -> Unit,
        error: (msg: String) -> Unit
    ) {
        val map = HashMap<String, String>()
        //发送的字符拼装
        val sb = StringBuilder()
        // Each query is followed by a newline, so ["a", "b"] is sent as "a\nb\n" and the service
        // returns one result per line.
        queryList.forEach {
            sb.append(it)
            sb.append("\n")
        }
        map["q"] = sb.toString()

        map["from"] = getLanguageTypeString(from) ?: ""
        map["to"] = getLanguageTypeString(to) ?: ""

        map["appid"] = appid
        //盐值为13为位数的时间戳
        val currentTimeMillis = System.currentTimeMillis().toString()
        map["salt"] = currentTimeMillis
        // Signature input is appid + the joined query + salt + secret, using the exact string that
        // is sent as q.
        val md5 = appid + sb + currentTimeMillis + securityKey
        val sign = MD5.md5(md5)!!

        map["sign"] = sign

        XLog.e("getTranslateResult =$map")

        api.getTranslateResult(
            "https://fanyi-api.baidu.com/api/trans/vip/translate",
            map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                XLog.e("filter =$it")
                // An empty trans_result means failure; the error code is checked for 54004 before
                // the exception is thrown.
                if (it.trans_result.isNullOrEmpty()) {
                    if (it.error_code.toString().contains("54004")) {
                        excess = true
                    }
                    throw Exception(it.error_code.toString())
                }
                return@filter true
            }
            .map {
                XLog.e("map =$it")

                val list = ArrayList<TranslateResult>()

                // Keeps the src/dst pairs in the order the response lists them.
                if (!it.trans_result.isNullOrEmpty()) {
                    it.trans_result!!.forEach { item ->
                        list.add(TranslateResult(item.src, item.dst))
                    }
                }

                return@map list

            }
            .subscribe({
                success(it)
            }, {
                // Errors that do not pass through filter, such as network failures, are also
                // checked for 54004 here.
                if (it.toString().contains("54004")) {
                    excess = true
                }
                error(it.toString())
            }).let {
                compositeDisposable.add(it)
            }
    }

    /**
     * Maps to the service's language codes; unmapped types return null, and callers send an empty
     * string in that case.
     */
    private fun getLanguageTypeString(type: LanguageType): String? {
        return when (type) {
            LanguageType.CHN_ENG -> "zh"
            LanguageType.ENG -> "en"
            LanguageType.POR -> "pt"
            LanguageType.FRE -> "fra"
            LanguageType.GER -> "de"
            LanguageType.ITA -> "it"
            LanguageType.JAP -> "jp"
            LanguageType.KOR -> "kor"
            LanguageType.RUS -> "ru"
            LanguageType.SPA -> "spa"
            LanguageType.TH -> "th"
            LanguageType.ARA -> "ara"
            LanguageType.EL -> "el"
            LanguageType.NL -> "nl"
            LanguageType.PL -> "pl"
            LanguageType.BUL -> "bul"
            LanguageType.EST -> "est"
            LanguageType.DAN -> "dan"
            LanguageType.FIN -> "fin"
            LanguageType.CS -> "cs"
            LanguageType.ROM -> "rom"
            LanguageType.SLO -> "slo"
            LanguageType.SWE -> "swe"
            LanguageType.HU -> "hu"
            LanguageType.CHT -> "cht"
            LanguageType.VIE -> "vie"
            else -> {
                null
            }
        }
    }


    /**
     * Configures the shared Retrofit builder with this base URL and creates the BaiduApi proxy
     * from it.
     */
    private fun getApi(): BaiduApi {
        return RetrofitHelper.getInstance().retrofit
            .baseUrl("https://fanyi-api.baidu.com/api/trans/vip/translate/")
            .build()
            .create(BaiduApi::class.java)
    }

    /**
     * Stays true once any request has hit 54004, until the process ends.
     */
    fun isExcess(): Boolean = excess

    override fun stop() {
    }

    companion object {
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BaiduTranslate()
        }
    }
}
