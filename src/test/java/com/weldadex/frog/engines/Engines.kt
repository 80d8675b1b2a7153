package com.weldadex.frog.engines

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.translate.TranslatorManager
import stub.engines.EngineServer
import java.io.File

/** Starts the engines' stand-in and points the app at it (the frog.engines setting). */
fun startEngines(): EngineServer = EngineServer.start().also { System.setProperty("frog.engines", it.url()) }

/** Chooses the translation platform as the platform screens store it; SettingValueHelper applies it. */
fun chooseTranslatePlatform(platform: MemberPlatform) {
    SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.MEMBER_TRANSLATE_PLATFORM, platform.type.toString()))
    waitFor { SettingValueHelper.memberTranslatePlatform == platform }
    // The translator is handed to TranslatorManager just after the field is set, on the same thread
    // (a first choice: until then there is none).
    waitFor { TranslatorManager.getInstance().isSupportTranslate(LanguageType.ENG, LanguageType.CHN_ENG) }
    Thread.sleep(500)
}

/** A white picture with one line of black text, as a screenshot would show it. */
fun textImage(text: String): File {
    val bitmap = Bitmap.createBitmap(600, 160, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).apply {
        drawColor(Color.WHITE)
        drawText(text, 40f, 100f, Paint().apply { color = Color.BLACK; textSize = 48f; isAntiAlias = true })
    }
    return File.createTempFile("screen", ".png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
}
