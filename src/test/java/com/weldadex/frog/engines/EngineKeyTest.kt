package com.weldadex.frog.engines

import com.weldadex.frog.api.waitFor
import com.weldadex.frog.baidu.BaiduOcr
import com.weldadex.frog.baidu.BaiduTranslate
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.custom.CustomTranslate
import com.weldadex.frog.custom.deepseek.DeepSeekTranslate
import com.weldadex.frog.deepl.DeepLTranslate
import com.weldadex.frog.translate.ITranslator
import com.weldadex.frog.tx.TxTranslate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Keys are checked as the bind screen checks them: set on the engine, then a test translation. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EngineKeyTest {
    private val server = startEngines().baidu("20240001", "bd-secret").tencent("AKIDtx01", "tx-key")
        .deepl("dl-key:fx").bearer("sk-custom").bearer("sk-deepseek").baiduOcr("ocr-ak", "ocr-sk")

    @After
    fun stop() = server.stop()

    private fun failure(translator: ITranslator): String {
        var message: String? = null
        translator.translate(listOf("When you miss me, I miss you too"), LanguageType.ENG, LanguageType.CHN_ENG,
            { throw AssertionError("translated with a bad key: $it") }, { message = it })
        waitFor { message != null }
        return message!!
    }

    @Test
    fun aBadKeyOrSignReachesEachEnginesErrorCallbackWithTheApisCode() {
        val baidu = BaiduTranslate.getInstance()
        baidu.setKey("20240001")
        baidu.setSecret("not-the-secret")
        assertEquals("java.lang.Exception: 54001", failure(baidu))
        var picture: String? = null
        baidu.translateImage(textImage("FROG").path, LanguageType.ENG, LanguageType.CHN_ENG, { throw AssertionError() }, { picture = it })
        waitFor { picture != null }
        assertEquals("java.lang.Exception: 54001", picture)
        baidu.setKey("20249999")
        assertEquals("java.lang.Exception: 52003", failure(baidu))

        TxTranslate.getInstance().setIdAndKey("AKIDtx01", "not-the-key")
        assertEquals("腾讯翻译错误The provided credentials could not be validated. Please check your signature is correct." +
            "AuthFailure.SignatureFailure", failure(TxTranslate.getInstance()))

        // A Free key sent to the Pro endpoint is refused like an unknown key.
        DeepLTranslate.getInstance().setSecretAndPro("dl-key:fx", true)
        assertEquals("Deepl账号异常，返回code：403", failure(DeepLTranslate.getInstance()))

        CustomTranslate.getInstance().setCustomInfo(server.url() + "/v1/chat/completions", "sk-wrong", "my-model")
        assertEquals("请求失败，返回code：401", failure(CustomTranslate.getInstance()))
        DeepSeekTranslate.getInstance().setDeepSeekInfo("sk-custom-typo", "")
        assertEquals("请求失败，返回code：401", failure(DeepSeekTranslate.getInstance()))

        // Baidu OCR: the token service refuses the secret key; initConfig passes the code on.
        var ocr: String? = null
        BaiduOcr.getInstance().initConfig("ocr-ak", "not-the-sk", { ocr = "ok" }, { ocr = it })
        waitFor { ocr != null }
        assertEquals("110", ocr)
    }
}
