package com.weldadex.frog.engines

import android.graphics.Rect
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.baidu.BaiduOcr
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.ocr.IOcr
import com.weldadex.frog.ocr.OcrManager
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EngineOcrTest {
    private val server = startEngines().baiduOcr("ocr-ak", "ocr-sk").ocrLimitReached("accurate_basic")

    @After
    fun stop() = server.stop()

    private fun chooseOcrPlatform(platform: MemberPlatform) =
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.MEMBER_OCR_PLATFORM, platform.type.toString()))

    @Test
    fun onDeviceAndBaiduOcrReadARenderedScreenWithBaiduFallingBackWhenTheQuotaIsUsedUp() {
        val screen = textImage("FROG TRANSLATES").path
        chooseOcrPlatform(MemberPlatform.GOOGLE_OFFLINE)
        waitFor { OcrManager.supportLocationOCr() }
        var lines: List<IOcr.OcrLocationResult>? = null
        OcrManager.doOcrWithLocation(screen, { lines = it }, { throw AssertionError(it) })
        waitFor { lines != null }
        assertEquals("FROG TRANSLATES", lines!!.single().text)
        assertTrue(Rect(20, 40, 600, 130).contains(lines!!.single().rect))

        // Baidu becomes the OCR once the bound keys get a token; accurate_basic answers 17 (daily
        // quota), so the same image is read again with general_basic.
        ConfigUtil.setBaiduKeyAndSecret("ocr-ak", "ocr-sk")
        chooseOcrPlatform(MemberPlatform.BAIDU)
        waitFor { !OcrManager.supportLocationOCr() }
        var words: List<String>? = null
        OcrManager.doOcr(screen, { words = it }, { throw AssertionError(it) })
        waitFor { words != null }
        assertEquals(listOf("FROG TRANSLATES"), words)
        assertEquals(listOf("aip.baidubce.com /oauth/2.0/token", "aip.baidubce.com /rest/2.0/ocr/v1/accurate_basic",
            "aip.baidubce.com /rest/2.0/ocr/v1/general_basic"), server.requests.map { it.replace("127.0.0.1", "aip.baidubce.com") })
        assertFalse(BaiduOcr.getInstance().isInLimitedError())
    }
}
