package com.weldadex.frog.service

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.weldadex.frog.R
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.engines.chooseTranslatePlatform
import com.weldadex.frog.engines.startEngines
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.main.cp.MainActivity
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.member.MemberTranslate
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.service.api.TranslateApi
import com.weldadex.frog.setting.SettingHomeActivity
import com.weldadex.frog.setting.account.AccountOrderType
import com.weldadex.frog.translate.TranslatorManager
import com.weldadex.frog.utils.VideoManager
import com.weldadex.frog.utils.getString
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.tap
import com.weldadex.widget.ChoiceBorderView
import com.weldadex.widget.FloatWindow
import com.weldadex.widget.VideoWindow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File

/** Standard mode's ball by the user's counts and platforms (the pay prompt, the bound Baidu keys, on-device); its notification; recording. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BallPathsTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val server = startBackend()
    private val engines = startEngines().baiduOcr("ocr-ak", "ocr-sk").baidu("20240001", "bd-secret")

    init {
        PreferenceUtil.save(PreferenceKey.USER_AGREE_PRIVACY.key, true)
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.OCR_LANGUAGE, LanguageType.ENG.index.toString()))
        ShadowSettings.setCanDrawOverlays(true)
        System.setProperty("frog.screen", screen("Hello world", "Good morning"))
    }

    @get:Rule
    val home = createAndroidComposeRule(MainActivity::class.java)

    private var service: ServiceController<SmallPlaneService>? = null

    @After
    fun stop() {
        service?.destroy()
        // Keys and platforms live in objects the next test shares: back to none bound, the platforms found.
        ConfigUtil.setBaiduKeyAndSecret("", "")
        ConfigUtil.setBaiduTranslateKeyAndSecret("", "")
        found?.let { choose(it.first, it.second) }
        System.clearProperty("frog.screen")
        server.stop()
        engines.stop()
    }

    @Test
    fun countsUsedUpElsewhereOpenThePayTab() {
        loginByWx("pay-user")
        useCounts()
        startBall()
        select()
        // The backend answers 1002 while the app still counts some: the pay tab (the code's goOpenHome(1)).
        var pay: Intent? = null
        waitFor { pay = shadowOf(home.activity.application).nextStartedActivity ?: pay; pay?.component?.className == MainActivity::class.java.name }
        assertEquals(1, pay!!.getIntExtra("index", 0))
    }

    @Test
    fun atZeroCountsTheBoundBaiduKeysReadAndTranslate() {
        loginByWx("baidu-user")
        useCounts(heard = true)
        // As the bind screen saves them.
        ConfigUtil.setBaiduKeyAndSecret("ocr-ak", "ocr-sk")
        ConfigUtil.setBaiduTranslateKeyAndSecret("20240001", "bd-secret")
        choose(MemberPlatform.BAIDU, MemberPlatform.BAIDU)
        startBall()
        select()
        waitForText("[zh] Hello world")
        assertEquals(listOf("/oauth/2.0/token", "/rest/2.0/ocr/v1/accurate_basic", "/api/trans/vip/translate"),
            engines.requests.map { it.substringAfter(' ') })
    }

    @Test
    fun onlyOwnAccountsTranslateWithTheBoundKeysWhileCountsRemain() {
        loginByWx("own-user")
        ConfigUtil.setBaiduKeyAndSecret("ocr-ak", "ocr-sk")
        ConfigUtil.setBaiduTranslateKeyAndSecret("20240001", "bd-secret")
        choose(MemberPlatform.BAIDU, MemberPlatform.BAIDU)
        order(AccountOrderType.ONLY_THIRD_ACCOUNT)
        startBall()
        select()
        // Both lines read as one (过滤单行, on by default) and translated with the user's keys; the server, which spends counts, is not asked.
        waitForText("[zh] Hello world Good morning")
        assertEquals("/api/trans/vip/translate", engines.requests.last().substringAfter(' '))
        assertTrue(server.paths.none { "translate/" in it })
    }

    @Test
    fun atZeroCountsTheOnDevicePlatformReadsAndTranslates() {
        loginByWx("device-user")
        useCounts(heard = true)
        choose(MemberPlatform.GOOGLE_OFFLINE, MemberPlatform.GOOGLE_OFFLINE)
        // 优先使用第三方账户: without the user's own keys, 优先使用会员账户 would still ask the server.
        order(AccountOrderType.THIRD_FIRST)
        // The model downloaded, as the platform screen offers it (else the ball asks for it).
        var downloaded = false
        TranslatorManager.getInstance().downloadLanguageModel(SettingValueHelper.ocrSrcLanguage, SettingValueHelper.translateDstLanguage,
            { downloaded = true }, { throw AssertionError(it) })
        waitFor { downloaded }
        startBall()
        select()
        waitForText("[zh] Hello world")
        assertEquals(emptyList<String>(), engines.requests)
    }

    @Test
    fun theNotificationClosesReopensAndStopsTheBall() {
        loginByWx("note-user")
        startBall()
        /** Presses a control of the foreground notification; the service gets its intent. Gives the status shown. */
        fun press(id: Int): String {
            val view = shadowOf(service!!.get()).lastForegroundNotification.contentView.apply(app, FrameLayout(app))
            val status = view.findViewById<TextView>(R.id.status).text.toString()
            view.findViewById<View>(id).performClick()
            service!!.withIntent(shadowOf(home.activity.application).nextStartedService).startCommand(0, 3)
            return status
        }
        assertEquals("关闭悬浮窗", press(R.id.status))
        assertTrue(views().none { it is FloatWindow })
        assertEquals("开启悬浮窗", press(R.id.status))
        waitFor { views().any { it is FloatWindow } }
        press(R.id.ll_stop)
        assertTrue(shadowOf(service!!.get()).isForegroundStopped && shadowOf(service!!.get()).isStoppedBySelf)
    }

    @Test
    fun theRecordingScreensButtonRecordsAndSaves() {
        loginByWx("video-user")
        startBall()
        shadowOf(app as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The settings' "more" screen, its recording row, the recording screen's start (the ball runs, so it asks nothing).
        val more = Intent(app, SettingHomeActivity::class.java).putExtra("target", SettingHomeActivity.TARGET_MORE)
        val settings = Robolectric.buildActivity(SettingHomeActivity::class.java, more).setup().get()
        settings.findViewById<View>(R.id.ll_video).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        settings.findViewById<View>(R.id.start).performClick()
        service!!.withIntent(shadowOf(home.activity.application).nextStartedService).startCommand(0, 3)
        // The stand-in's projection lets MediaRecorder start: a press records, the next saves and closes the button.
        val button = views().filterIsInstance<VideoWindow>().single()
        tap(button, 10f, 10f)
        shadowOf(Looper.getMainLooper()).idle()
        tap(button, 10f, 10f)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(R.string.setting_record_finish.getString(), ShadowToast.getTextOfLatestToast())
        assertTrue(views().none { it is VideoWindow } && VideoManager.getVideoRecordList()!!.size == 1)
    }

    private fun choose(ocr: MemberPlatform, translate: MemberPlatform) {
        found = found ?: (SettingValueHelper.memberOcrPlatform to SettingValueHelper.memberTranslatePlatform)
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.MEMBER_OCR_PLATFORM, ocr.type.toString()))
        waitFor { SettingValueHelper.memberOcrPlatform == ocr }
        chooseTranslatePlatform(translate)
    }

    /** 账户使用顺序, as the account order page stores it. */
    private fun order(type: AccountOrderType) {
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.TRANSLATE_ACCOUNT_ORDER, type.type.toString()))
        waitFor { SettingValueHelper.accountType == type }
    }

    /** The user's counts spent on another device: the backend has none left; the app has not heard, or has heard. */
    private fun useCounts(heard: Boolean = false) {
        val translator = MemberTranslate(Retrofit2Helper.createService(TranslateApi::class.java))
        var done = 0
        repeat(3) { translator.translate(listOf("hi"), LanguageType.ENG, LanguageType.CHN_ENG, { done++ }, { done++ }) }
        waitFor { done == 3 }
        if (heard) AppUserInfoManager.checkUserMember().also { waitFor { !AppUserInfoManager.hasRemainCount() } }
    }

    /** On the home tab: standard mode picked, the start, the consent, the service with the extras it was given. */
    private fun startBall() {
        if (home.onAllNodesWithText("同意").fetchSemanticsNodes().isNotEmpty()) home.onNodeWithText("同意").performClick()
        home.onNodeWithText("翻译模式").performClick()
        home.onAllNodesWithText("标准模式").onLast().performClick()
        home.onNodeWithText("开启悬浮窗").performScrollTo().performClick()
        home.waitForIdle()
        val consent = shadowOf(home.activity).nextStartedActivityForResult
        shadowOf(home.activity).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
        home.waitForIdle()
        val start = shadowOf(home.activity.application).nextStartedService
        service = Robolectric.buildService(SmallPlaneService::class.java, start).create().startCommand(0, 1)
        waitFor { views().any { it is FloatWindow } }
    }

    /** A tap on the ball, then on the centred selection frame. */
    private fun select() {
        tap(views().filterIsInstance<FloatWindow>().single(), 10f, 10f)
        shadowOf(Looper.getMainLooper()).idle()
        val frame = views().filterIsInstance<ChoiceBorderView>().single()
        tap(frame, frame.width / 2f, frame.height / 2f)
    }

    private fun screen(vararg lines: String): String {
        val bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val paint = Paint().apply { color = Color.BLACK; textSize = 24f; isAntiAlias = true }
        lines.forEachIndexed { i, line -> Canvas(bitmap).drawText(line, 80f, 200f + 40 * i, paint) }
        return File.createTempFile("screen", ".png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }.path
    }

    private fun waitForText(text: String) = try {
        waitFor { texts().any { text in it } }
    } catch (e: IllegalStateException) {
        throw AssertionError("no \"$text\" in ${texts()}, toast ${ShadowToast.getTextOfLatestToast()}")
    }

    private fun views(): List<View> = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views

    private fun texts(): List<String> = views().flatMap { all(it) }.filterIsInstance<TextView>().map { it.text.toString() }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    companion object {
        /** The platforms the app starts with (the objects keep them across tests). */
        private var found: Pair<MemberPlatform, MemberPlatform>? = null
    }
}
