package com.weldadex.frog.engines

import android.graphics.Rect
import android.os.Looper
import android.os.NetworkOnMainThreadException
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.translate.ITranslator
import com.weldadex.frog.translate.TranslatorManager
import com.weldadex.frog.tx.TxTranslate
import com.weldadex.frog.tx.TxTranslateCallback
import kotlin.concurrent.thread
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EngineTranslateTest {
    private val server = startEngines().baidu("20240001", "bd-secret").tencent("AKIDtx01", "tx-key")
        .deepl("dl-key:fx").bearer("sk-custom").bearer("sk-deepseek")

    @After
    fun stop() = server.stop()

    private fun translate(texts: List<String>): Any {
        var result: Any? = null
        TranslatorManager.getInstance().translate(texts, LanguageType.ENG, LanguageType.CHN_ENG,
            { r: List<ITranslator.TranslateResult> -> result = r.map { it.src to it.dst } }, { e: String -> result = e })
        waitFor { result != null }
        return result!!
    }

    @Test
    fun eachBoundEngineTranslatesThroughItsApiOnceItsPlatformIsChosen() {
        ConfigUtil.setBaiduTranslateKeyAndSecret("20240001", "bd-secret", true)
        ConfigUtil.setTencentTranslateKeyAndSecret("AKIDtx01", "tx-key")
        ConfigUtil.setDeepLSecretAndPro("dl-key:fx", false)
        ConfigUtil.setCustomInfo(server.url() + "/v1/chat/completions", "sk-custom", "my-model")
        ConfigUtil.setDeepSeekInfo("sk-deepseek", "")
        val texts = listOf("good morning", "see you")

        chooseTranslatePlatform(MemberPlatform.BAIDU)
        assertEquals(texts.map { it to "[zh] $it" }, translate(texts))
        // Picture translation (bound with the account): tesseract reads the block, its rect is in pixels.
        assertTrue(TranslatorManager.getInstance().supportImageTranslate())
        var image: List<ITranslator.TranslateImageResult>? = null
        TranslatorManager.getInstance().translateImage(textImage("FROG TRANSLATES").path, LanguageType.ENG, LanguageType.CHN_ENG,
            { image = it }, { throw AssertionError(it) })
        waitFor { image != null }
        val block = image!!.single()
        assertEquals("FROG TRANSLATES" to "[zh] FROG TRANSLATES", block.src to block.dst)
        assertTrue(Rect(20, 40, 600, 130).contains(block.rect!!) && block.rect!!.width() > 300)

        chooseTranslatePlatform(MemberPlatform.TX)
        assertEquals(texts.map { it to "[zh] $it" }, translate(texts))
        chooseTranslatePlatform(MemberPlatform.DEEPL)
        assertEquals(texts.map { it to "[ZH] $it" }, translate(texts))
        chooseTranslatePlatform(MemberPlatform.CUSTOM)
        assertEquals(texts.map { it to "[中文] $it" }, translate(texts))
        chooseTranslatePlatform(MemberPlatform.DEEP_SEEK)
        assertEquals(texts.map { it to "[中文] $it" }, translate(texts))
        // On-device: ML Kit's models "download", then translate (no call to the server).
        chooseTranslatePlatform(MemberPlatform.GOOGLE_OFFLINE)
        var downloaded = false
        TranslatorManager.getInstance().downloadLanguageModel(LanguageType.ENG, LanguageType.CHN_ENG, { downloaded = true }, { throw AssertionError(it) })
        waitFor { downloaded }
        assertEquals(texts.map { it to "[zh] $it" }, translate(texts))

        // Each went to its own API at the real host, the custom one at the URL the user gave.
        assertEquals(listOf("fanyi-api.baidu.com /api/trans/vip/translate", "fanyi-api.baidu.com /api/trans/sdk/picture",
            "tmt.tencentcloudapi.com /", "api-free.deepl.com /v2/translate", "127.0.0.1 /v1/chat/completions",
            "api.deepseek.com /chat/completions"), server.requests)
    }

    @Test
    fun theTencentAnswerIsReadBeforeItIsHandedToTheMainThread() {
        val json = """{"Response":{"TargetTextList":["早上好"],"RequestId":"r1"}}"""
        // A body that, as on a phone, can't be read from the network on the main thread.
        val body = object : ResponseBody() {
            override fun contentType(): MediaType? = null
            override fun contentLength() = -1L
            override fun source(): BufferedSource {
                if (Looper.myLooper() == Looper.getMainLooper()) throw NetworkOnMainThreadException()
                return Buffer().writeUtf8(json)
            }
        }
        val request = Request.Builder().url("https://tmt.tencentcloudapi.com/").build()
        val response = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(body).build()
        var result: Any? = null
        val callback = TxTranslateCallback({ result = it }, TxTranslate.getInstance(), listOf("good morning")) { r -> result = r.map { it.src to it.dst } }
        // OkHttp answers on its own thread.
        thread { callback.onResponse(OkHttpClient().newCall(request), response) }.join()
        waitFor { result != null }
        assertEquals(listOf("good morning" to "早上好"), result)
    }
}
