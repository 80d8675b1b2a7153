package com.weldadex.frog.api

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.weldadex.frog.R
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.member.MemberTranslate
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.service.api.TranslateApi
import com.weldadex.frog.service.api.TranslateRepository
import com.weldadex.frog.setting.account.AccountOrderType
import com.weldadex.frog.translate.ITranslator
import com.weldadex.frog.utils.getString
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackendTranslateTest {
    private val server = startBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun ocrGivesRegionsAndEachTranslationUsesACountUntil1002ReachesMemberTranslatesCallback() {
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.TRANSLATE_ACCOUNT_ORDER, AccountOrderType.ONLY_PAY_ACCOUNT.type.toString()))
        waitFor { SettingValueHelper.accountType == AccountOrderType.ONLY_PAY_ACCOUNT }
        loginByWx("wx-translate")
        val repository = TranslateRepository(Retrofit2Helper.createService(TranslateApi::class.java))
        fun regions(text: String?) = runBlocking {
            repository.coordinateTranslate(LanguageType.ENG.index, LanguageType.CHN_ENG.index, 0, 0, false, MemberPlatform.BAIDU,
                MemberPlatform.BAIDU, file = image(text), mode = 0, aip = "", glossaryId = 0, degree = 0)
        }

        // A screen without text: 1008, and no count is used.
        assertEquals(1008L, assertThrows(ApiException::class.java) { regions(null) }.errorCode)
        val line = regions("FROG TRANSLATES").regions!!.single().lines!!.single()
        assertEquals("FROG TRANSLATES", line.text)
        assertEquals("[zh] FROG TRANSLATES", line.translateText)
        val (left, top, width, height) = line.boundingBox!!.split(",").map { it.toInt() }
        assertTrue(left in 20..60 && top in 40..90 && width in 300..560 && height in 20..60)

        // Two counts are left: two text translations succeed, the third gets 1002.
        val translator = MemberTranslate(Retrofit2Helper.createService(TranslateApi::class.java))
        val results = mutableListOf<Any>()
        repeat(3) {
            translator.translate(listOf("hello $it"), LanguageType.ENG, LanguageType.JAP,
                { r: List<ITranslator.TranslateResult> -> results.add(r.single().dst) }, { e: String -> results.add(e) })
            waitFor { results.size == it + 1 }
        }
        assertEquals(listOf("[ja] hello 0", "[ja] hello 1", R.string.pay_empty_tip.getString()), results)
        AppUserInfoManager.checkUserMember()
        waitFor { AppUserInfoManager.remainCountLiveData.value?.sumOf { it.times } == 0 }
        assertTrue(!AppUserInfoManager.hasRemainCount())
    }

    private fun image(text: String?): File {
        val bitmap = Bitmap.createBitmap(600, 160, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        text?.let { canvas.drawText(it, 40f, 100f, Paint().apply { color = Color.BLACK; textSize = 48f; isAntiAlias = true }) }
        return File.createTempFile("screen", ".png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
