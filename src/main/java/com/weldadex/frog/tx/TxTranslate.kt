/*
 * Translates a batch of texts through Tencent Cloud's machine translation HTTP API, signing each
 * POST with the TC3-HMAC-SHA256 scheme. A caller stores a secret ID and key with setIdAndKey on
 * the lazily built singleton, then calls translate. Without both values, translate reports an
 * error and sends nothing. translate serialises a TxTranslateRequest to JSON, hashes it into a
 * canonical request, derives a date-scoped signing key and enqueues the POST on the shared client.
 * TxTranslateCallback then delivers the outcome. The latest call is kept so stop can cancel it,
 * and neither language packs nor image translation are offered.
 */
package com.weldadex.frog.tx

import com.weldadex.frog.api.RetrofitHelper
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.translate.ITranslator
import com.weldadex.frog.utils.Hex
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.toJson
import io.reactivex.disposables.CompositeDisposable
import okhttp3.Call
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * 腾讯翻译
 *
 * 暂时不能下载语言包，可以直接翻译
 *
 */
class TxTranslate private constructor() : ITranslator {
    /**
     * The secret ID goes into the Authorization credential, while the key seeds the HMAC chain
     * below; both stay empty until setIdAndKey.
     */
    private var id: String = ""
    private var key: String = ""

    companion object {
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: TxTranslate by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TxTranslate()
        }
    }

    fun setIdAndKey(i: String, k: String) {
        this.id = i;
        this.key = k;
    }

    /**
     * TxTranslateCallback adds each main-thread delivery's disposable here.
     */
    var compositeDisposable = CompositeDisposable();

    override fun downloadLanguageModel(
        from: LanguageType,
        to: LanguageType,
        success: () -> Unit,
        error: (String) -> Unit
    ) {
        // The error callback runs synchronously instead of success, which matches isNeedDownload
        // always returning false.
        error("腾讯不需要下载资源包")
    }

    override fun translateImage(
        filePath: String,
        from: LanguageType,
        to: LanguageType,
        success: (List<ITranslator.TranslateImageResult>) -> Unit,
        error: (String) -> Unit
    ) {
        TODO("Not yet implemented")
    }


    override fun isNeedDownload(from: LanguageType, to: LanguageType): Boolean {
        return false
    }

    override fun supportImageTranslate(): Boolean {
        return false
    }

    override fun isSupportTranslate(from: LanguageType, to: LanguageType): Boolean {
        return true
    }

    private val client = RetrofitHelper.getInstance().client

    /**
     * Only the latest request is held; each translate overwrites it, so stop cancels just the
     * newest one.
     */
    private var call: Call? = null

    override fun translate(
        queryList: List<String>,
        from: LanguageType,
        to: LanguageType,
        success: (List<ITranslator.TranslateResult>) -> Unit,
        error: (String) -> Unit
    ) {
        if (id.isEmpty() || key.isEmpty()) {
            error("腾讯翻译错误，请设置腾讯翻译ID和Key~")
            return
        }
        // 实例化一个请求对象,每个接口都会对应一个request对象
        val req = TxTranslateRequest()
        req.SourceTextList = queryList
        // Languages without a mapping are sent as an empty code, even though isSupportTranslate
        // accepts every pair.
        req.Source = getLanguageTypeString(from) ?: ""
        req.Target = getLanguageTypeString(to) ?: ""
        req.ProjectId = 0
        val actionString: String = ""
        val urlparam: HashMap<String, String> = HashMap()
        req.toMap(urlparam, actionString)
        val requestJson = req.toJson()

        //签名
        // 请注意需要使用UTF-8编码格式

        val httpRequestMethod = "POST" // POST请求
        val canonicalUri = "/" // 规范URI路径
        val canonicalQueryString = "" // 规范查询字符串
        // The server recomputes this from the received request, so these lines must stay identical
        // to the Content-Type and Host headers added below and to signedHeaders.
        val canonicalHeaders = "content-type:application/json; charset=utf-8\n" + "host:${"tmt.tencentcloudapi.com"}\n"
        val signedHeaders = "content-type;host"
        val payLoad = requestJson
        // The hash covers the exact UTF-8 bytes of requestJson, which is also the posted body, so
        // the two always agree.
        val hashedRequestPayload: String = sha256Hex(payLoad.toByteArray(Charsets.UTF_8))
        // Because canonicalHeaders already ends in a newline, the extra separator leaves an empty
        // line before signedHeaders, as the scheme requires.
        val canonicalRequest =
            (httpRequestMethod + "\n" + canonicalUri + "\n" + canonicalQueryString + "\n" + canonicalHeaders + "\n"
                    + signedHeaders + "\n" + hashedRequestPayload)

        // 当前时间戳
        val requestTimestamp = System.currentTimeMillis() / 1000
        // UTC keeps the date in the credential scope equal to the server's date; a local zone
        // would differ near midnight.
        val date = SimpleDateFormat("yyyy-MM-dd")
        date.timeZone = TimeZone.getTimeZone("UTC")

        // 注意时区，否则容易出错
        val timeString = date.format(java.sql.Date((requestTimestamp.toString() + "000").toLong()))

        val service = "tmt"
        val requestHost = "$service.tencentcloudapi.com"
        // Splitting the host on dots gives "tmt" as the first part, so the scope reads
        // "<yyyy-MM-dd>/tmt/tc3_request".
        val prefix = requestHost.split(".").toTypedArray()
        val accountRegion = prefix[0]
        val credentialScope = timeString + "/" + accountRegion + "/tc3_request"

        // ************* 步骤 2：拼接待签名字符串 *************
        val algorithm = "TC3-HMAC-SHA256"
        val hashedCanonicalRequest: String = sha256Hex(canonicalRequest.toByteArray(Charsets.UTF_8))
        var stringToSign = (algorithm + "\n"
                + requestTimestamp + "\n"
                + credentialScope + "\n"
                + hashedCanonicalRequest)

        // ************* 步骤 3：计算签名 *************
        val secretKey = key
        val secretId = id
        // Each HMAC output keys the next step: "TC3" plus the secret key signs the date, then the
        // service name, then "tc3_request".
        val secretDate = hmac256(("TC3$secretKey").toByteArray(), timeString)
        val secretService = hmac256(secretDate, accountRegion)
        val secretSigning = hmac256(secretService, "tc3_request")
        // The final HMAC over stringToSign becomes the lowercase hex signature.
        val signature =
            Hex.bytesToStringLowercase(hmac256(secretSigning, stringToSign))

        // ************* 步骤 4：拼接 Authorization *************
        val authorization = (algorithm + " "
                + "Credential=" + secretId + "/" + credentialScope + ", "
                + "SignedHeaders=content-type;host, "
                + "Signature=" + signature)

        var headerBuilder = Headers.Builder();
        // OkHttp's add throws IllegalArgumentException for header values with non-ASCII
        // characters, such as an ID typed with Chinese characters, so that case is reported
        // through error.
        try {
            headerBuilder = headerBuilder.add("Content-Type", "application/json; charset=utf-8")
                .add("Host", "tmt.tencentcloudapi.com")
                .add("Authorization", authorization)
                .add("X-TC-Action", "TextTranslateBatch")
                .add("X-TC-Timestamp", requestTimestamp.toString())
                .add("X-TC-Version", "2018-03-21")
                .add("X-TC-RequestClient", "SDK_JAVA_3.1.44")
        } catch (e: Exception) {
            error("账号错误，没有中文账号，请重新参考文档申请，错误码：2020")
            return
        }
        headerBuilder = headerBuilder.add("X-TC-Region", "ap-beijing")
        val headers = headerBuilder.build()

        // A null media type would only arise from an invalid string; this one is a fixed constant.
        val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
        val request: Request
        try {
            // The URL and builder can throw IllegalArgumentException, which is logged and turned
            // into an error call.
            request = Request.Builder()
                .url("https://" + "tmt.tencentcloudapi.com" + "/")
                .post(RequestBody.create(JSON, requestJson.toByteArray(Charsets.UTF_8)))
                .headers(headers)
                .build()
        } catch (e: IllegalArgumentException) {
            XLog.e(e.toString())
            error("腾讯翻译Builder错误")
            return
        }

        XLog.e("tx client start")
        call = client.newCall(request);
        // The callback runs off the calling thread. It gets this translator for its
        // CompositeDisposable and queryList to pair translations with their sources.
        call!!.enqueue(TxTranslateCallback(error, this@TxTranslate, queryList, success))
    }


    /**
     * Maps the supported enum values to the service's language codes; every other value yields
     * null.
     */
    private fun getLanguageTypeString(from: LanguageType): String? {
        val type = when (from) {
            LanguageType.ENG -> {
                "en"
            }
            LanguageType.CHN_ENG -> {
                "zh"
            }
            LanguageType.KOR -> {
                "ko"
            }
            LanguageType.JAP -> {
                "ja"
            }
            LanguageType.SPA -> {
                "es"
            }
            LanguageType.FRE -> {
                "fr"
            }
            LanguageType.RUS -> {
                "ru"
            }
            LanguageType.GER -> {
                "de"
            }
            LanguageType.POR -> {
                "pt"
            }
            LanguageType.ITA -> {
                "it"
            }
            else -> {
                null
            }
        }
        return type
    }

    /**
     * Kotlin's toByteArray encodes as UTF-8. Any crypto exception is rethrown unchecked and
     * escapes translate without an error call.
     */
    private fun hmac256(key: ByteArray, msg: String): ByteArray {
        try {
            val mac: Mac = Mac.getInstance("HmacSHA256")
            val secretKeySpec = SecretKeySpec(key, mac.algorithm)
            mac.init(secretKeySpec)
            return mac.doFinal(msg.toByteArray())
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Returns the lowercase hex SHA-256, the form the canonical request and payload hash need.
     */
    private fun sha256Hex(b: ByteArray): String {
        val md: MessageDigest = MessageDigest.getInstance("SHA-256")
        val d: ByteArray = md.digest(b)
        return Hex.bytesToStringLowercase(d)
    }

    override fun stop() {
        // If the request is still in flight, OkHttp reports the cancellation as an IOException to
        // onFailure, which calls error.
        call?.cancel();
    }
}
