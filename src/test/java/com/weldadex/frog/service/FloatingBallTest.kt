package com.weldadex.frog.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.provider.Settings
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.pressKey
import androidx.core.widget.TextViewCompat
import androidx.test.core.app.ApplicationProvider
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.R
import com.weldadex.frog.accessibility.AccessTranslateService
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.archives.screen.ScreenArchiveDetailVm
import com.weldadex.frog.records.RecordManager
import com.weldadex.frog.room.FrogDatabase
import com.weldadex.frog.room.folder.FolderDaoHelper
import com.weldadex.frog.room.folder.FolderType
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.utils.getString
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.main.cp.MainActivity
import com.weldadex.frog.room.config.FloatStyleConfig
import com.weldadex.frog.room.config.FloatType
import com.weldadex.frog.utils.CovetTextControl
import com.weldadex.frog.utils.ShowTimeManager
import com.weldadex.frog.utils.toJson
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.tap
import com.weldadex.frog.tapWhereDrawn
import com.weldadex.widget.ChoiceBorderView
import com.weldadex.widget.FloatWindow
import com.weldadex.widget.InputModeView
import com.weldadex.widget.story.StoryDisplayView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import stub.device.AccessibilityStandIn
import java.io.File
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FloatingBallTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val server = startBackend()

    init {
        PreferenceUtil.save(PreferenceKey.USER_AGREE_PRIVACY.key, true)
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.OCR_LANGUAGE, LanguageType.ENG.index.toString()))
        ShadowSettings.setCanDrawOverlays(true)
        loginByWx("ball-user")
        System.setProperty("frog.screen", screen("Hello world", "Good morning"))
    }

    @get:Rule
    val home = createAndroidComposeRule(MainActivity::class.java)

    private var service: ServiceController<SmallPlaneService>? = null

    @After
    fun stop() {
        // The service keeps its state in its companion: destroyed, the next test starts afresh.
        service?.destroy()
        System.clearProperty("frog.screen")
        server.stop()
    }

    @Test
    fun standardModeTapTranslatesTheScreenIntoTheResultBoxAndTheScreenArchive() {
        RecordManager.setEnableRecord(true)
        startBall("标准模式")
        val before = AppUserInfoManager.gasCount()
        repeat(2) {
            tap(views().filterIsInstance<FloatWindow>().single(), 10f, 10f)
            // The selection frame: a tap inside it confirms the centred frame.
            shadowOf(Looper.getMainLooper()).idle()
            val frame = views().filterIsInstance<ChoiceBorderView>().single()
            tap(frame, frame.width / 2f, frame.height / 2f)
            waitForText("[zh]")
            assertTrue(texts().any { it == "[zh] Hello world\n[zh] Good morning" })
            // The result box closed (before the next round).
            (views().flatMap { all(it) }.filterIsInstance<TextView>().first { it.text == "关闭" }.parent as View).performClick()
            waitFor { texts().none { "[zh]" in it } }
        }
        assertEquals(List(2) { "/translate-api/api/translate/screen/submit/region" }, server.paths.filter { "translate/" in it })
        AppUserInfoManager.checkUserMember()
        waitFor { AppUserInfoManager.gasCount() == before - 2 }
        // Both land in the screen archive's default folder, each with its screenshot.
        waitFor { runBlocking { FrogDatabase.getInstance(app).historyDao().getHistoryListS() }.size == 2 }
        val detail = ScreenArchiveDetailVm(home.activity.application)
        detail.initFolderInfo("", FolderDaoHelper.screenEntity!!.folderId, FolderType.SCREEN_TYPE.type)
        waitFor { detail.smallListLiveData.value?.count { it.imageFile != null } == 2 }
        // Both selected and exported. The host has no PDF writer (PdfDocument is native), so the
        // export ends with no file and nothing goes to the share sheet.
        detail.selectAll()
        detail.export(home.activity)
        waitFor { detail.loading.value == false }
        assertTrue(generateSequence { shadowOf(home.activity.application).nextStartedActivity }.none { it.action == Intent.ACTION_CHOOSER })
    }

    @Test
    fun fullScreenModeTapCoversTheScreenWithTheTranslation() {
        // 译文字号: 固定, as the translate result page stores it.
        CovetTextControl.coverTextStyle = CovetTextControl.SET_SIZE
        startBall("全屏模式")
        tap(views().filterIsInstance<FloatWindow>().single(), 10f, 10f)
        // The block of both lines, its line break filtered out (the default), in the cover.
        waitForText("[zh] Hello world")
        assertEquals(listOf("[zh] Hello world[zh] Good morning"), texts().filter { "[zh]" in it })
        // The cover's text grows no larger than the fixed size (auto size goes up to 100 px).
        val cover = views().flatMap { all(it) }.filterIsInstance<TextView>().single { "[zh]" in it.text }
        assertTrue(TextViewCompat.getAutoSizeMaxTextSize(cover) <= SettingValueHelper.textSize)
    }

    @Test
    fun standardModeShowsTheBallsPictureColoursReadsAloudAndDismissesTheResultAsSet() {
        // As the result page (自动消失, 2 s), the text style page, the read aloud row and the ball style page store them.
        ShowTimeManager.setIsOpenShowTime(true)
        ShowTimeManager.autoShowTime = 2
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.COLOR_TRANSLATE_TEXT, Color.YELLOW.toString()))
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.AUDIO_FUN_OPEN, "1"))
        val picture = File.createTempFile("ball", ".png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.FLOAT_STYLE_TYPE, toJson(FloatStyleConfig().apply { type = FloatType.SELF.type; path = picture.path })))
        waitFor { SettingValueHelper.translateColor == Color.YELLOW && SettingValueHelper.audioFun }
        startBall("标准模式")
        val ball = views().filterIsInstance<FloatWindow>().single()
        waitFor { ball.findViewById<ImageView>(R.id.iv_bg).drawable is BitmapDrawable }
        tap(ball, 10f, 10f)
        shadowOf(Looper.getMainLooper()).idle()
        val frame = views().filterIsInstance<ChoiceBorderView>().single()
        tap(frame, frame.width / 2f, frame.height / 2f)
        waitForText("[zh]")
        val result = views().flatMap { all(it) }.filterIsInstance<TextView>().single { it.text.startsWith("[zh]") }
        assertEquals(Color.YELLOW, result.currentTextColor)
        assertEquals("[zh] Hello world\n[zh] Good morning", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertTrue(texts().none { "[zh]" in it })
    }

    @Test
    fun japaneseComicModeReadsJapaneseIntoTheCover() {
        System.setProperty("frog.screen", screen("こんにちは"))
        startBall("日漫模式")
        tap(views().filterIsInstance<FloatWindow>().single(), 10f, 10f)
        waitForText("[zh] こんにちは")
    }

    @Test
    fun autoComicModeKeepsTranslatingTheScreenIntoTheCover() {
        startBall("自动漫画")
        tap(views().filterIsInstance<FloatWindow>().single(), 10f, 10f)
        waitForText("[zh] Hello world")
    }

    @Test
    fun fastModeFromTheModeSettingTranslatesTheChosenArea() {
        pickInModeSetting("快速模式")
        startBall(null)
        tap(views().filterIsInstance<FloatWindow>().single(), 10f, 10f)
        // The area is chosen once; then each round translates it.
        shadowOf(Looper.getMainLooper()).idle()
        val frame = views().filterIsInstance<ChoiceBorderView>().single()
        tap(frame, frame.width / 2f, frame.height / 2f)
        waitForText("[zh]")
    }

    @Test
    fun multiAreaModeFromTheModeSettingShowsABallPerAreaEachTranslatingItsOwn() {
        pickInModeSetting("多区域模式") { home.onNodeWithText("确定").performClick() }
        startBall(null)
        waitFor { views().filterIsInstance<FloatWindow>().size == 2 }
        tap(views().filterIsInstance<FloatWindow>().first(), 10f, 10f)
        shadowOf(Looper.getMainLooper()).idle()
        val frame = views().filterIsInstance<ChoiceBorderView>().single()
        tap(frame, frame.width / 2f, frame.height / 2f)
        waitForText("[zh]")
    }

    @Test
    fun storyModeTranslatesTheAreaChosenFromTheBallsMenu() {
        startBall("剧情模式")
        menu(R.string.float_main_select_area.getString())
        val frame = views().filterIsInstance<ChoiceBorderView>().single()
        tap(frame, frame.width / 2f, frame.height / 2f)
        waitForText("[zh]")
        // The window's history icon, tapped where it is drawn, swaps the line for the list of lines.
        val story = views().filterIsInstance<StoryDisplayView>().single()
        tapWhereDrawn(story, story.findViewById(R.id.rl_history))
        assertTrue(story.findViewById<View>(R.id.rv_history).isShown && !story.findViewById<View>(R.id.tv_text).isShown)
    }

    @Test
    fun theBallsMenuSwitchesTheModeTheReadAloudAndToTheInputMode() {
        startBall("标准模式")
        menu("切换模式", "全屏模式")
        service!!.withIntent(shadowOf(home.activity.application).nextStartedService).startCommand(0, 2)
        tap(views().filterIsInstance<FloatWindow>().single(), 10f, 10f)
        // Full screen mode: no selection frame, the screen's block in the cover.
        waitForText("[zh] Hello world[zh] Good morning")
        menu("功能开关", "朗读译文", "开启")
        waitFor { SettingDaoHelper.getConfigInfo(SettingConfigName.AUDIO_FUN_OPEN).blockingGet().config == "1" }
        menu("特殊模式", "输入翻译")
        service!!.withIntent(shadowOf(home.activity.application).nextStartedService).startCommand(0, 3)
        tap(views().filterIsInstance<FloatWindow>().single(), 10f, 10f)
        assertTrue(views().any { it is InputModeView })
    }

    @Test
    fun aGameControllersBoundKeysPressTheBallAndCloseTheResultOnceSwitchedOn() {
        startBall("标准模式")
        // The user enables the app's accessibility service, whose key filter hands the keys on.
        val access = AccessibilityStandIn.connect(AccessTranslateService::class.java)
        fun press(code: Int) = AccessibilityStandIn.key(access, code).also { shadowOf(Looper.getMainLooper()).idle() }
        assertFalse(press(KeyEvent.KEYCODE_BUTTON_A))
        assertTrue(views().none { it is ChoiceBorderView })

        home.onNodeWithText("我的").performClick()
        home.onNodeWithText("其他模式").performScrollTo().performClick()
        home.onNodeWithText("游戏手柄").performClick()
        home.onAllNodes(isToggleable())[0].performClick()
        for ((row, key) in listOf(1 to Key.ButtonA, 2 to Key.ButtonB)) {
            home.onAllNodes(isToggleable())[row].performClick()
            // The key dialog takes the key in touch mode.
            home.onNodeWithText("请按下手柄上要设定的按键").performKeyInput { pressKey(key) }
            home.onNodeWithText("Accept").performClick()
        }
        waitFor { SettingValueHelper.gameHandleConfig.let { it.open && it.dismissCode == KeyEvent.KEYCODE_BUTTON_B } }

        val before = AppUserInfoManager.gasCount()
        assertTrue(press(KeyEvent.KEYCODE_BUTTON_A))
        val frame = views().filterIsInstance<ChoiceBorderView>().single()
        tap(frame, frame.width / 2f, frame.height / 2f)
        waitForText("[zh] Hello world")
        AppUserInfoManager.checkUserMember()
        waitFor { AppUserInfoManager.gasCount() == before - 1 }
        assertTrue(press(KeyEvent.KEYCODE_BUTTON_B))
        assertTrue(texts().none { "[zh]" in it })
        access.onUnbind(null)
    }

    @Test
    fun theHomeTabStopsTheBall() {
        startBall("标准模式")
        home.onNodeWithText("关闭悬浮窗").performScrollTo().performClick()
        service!!.withIntent(shadowOf(home.activity.application).nextStartedService).startCommand(0, 2)
        assertTrue(views().none { it is FloatWindow })
        assertFalse(SmallPlaneService.isRunning())
        home.onNodeWithText("开启悬浮窗").assertExists()
    }

    @Test
    fun aCaptureWithoutTextSaysNoTextWasFound() {
        System.setProperty("frog.screen", screen())
        startBall("全屏模式")
        tap(views().filterIsInstance<FloatWindow>().single(), 10f, 10f)
        waitForText(R.string.ocr_empty_content.getString())
    }

    @Test
    fun noAnswerFromTheServerShowsTheErrorTip() {
        startBall("全屏模式")
        // Nothing listens on port 1: the capture's request gets no answer.
        System.setProperty("frog.server", "http://127.0.0.1:1")
        tap(views().filterIsInstance<FloatWindow>().single(), 10f, 10f)
        waitForText("查找错误原因")
    }

    @Test
    fun withoutOverlayPermissionTheStartAsksForItAndSaysSoWhenRefused() {
        ShadowSettings.setCanDrawOverlays(false)
        agree()
        home.onNodeWithText("开启悬浮窗").performScrollTo().performClick()
        home.onNodeWithText(R.string.permission_manage_float_translate.getString()).assertExists()
        home.onNodeWithText("确定").performClick()
        val ask = shadowOf(home.activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.action)
        shadowOf(home.activity).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        assertEquals(R.string.request_float_error.getString(), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusedConsentStartsNoService() {
        agree()
        home.onNodeWithText("开启悬浮窗").performScrollTo().performClick()
        val consent = shadowOf(home.activity).nextStartedActivityForResult
        shadowOf(home.activity).receiveResult(consent.intent, Activity.RESULT_CANCELED, null)
        home.waitForIdle()
        assertNull(shadowOf(home.activity.application).nextStartedService)
        home.onNodeWithText("开启悬浮窗").assertExists()
    }

    /** On the home tab: the mode picked (unless set elsewhere), the start; the consent answered, the service started with the extras it was given. */
    private fun startBall(mode: String?) {
        agree()
        if (mode != null) {
            home.onNodeWithText("翻译模式").performClick()
            home.onAllNodesWithText(mode).onLast().performClick()
        }
        home.onNodeWithText("开启悬浮窗").performScrollTo().performClick()
        home.waitForIdle()
        val consent = shadowOf(home.activity).nextStartedActivityForResult
        shadowOf(home.activity).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
        home.waitForIdle()
        val start = shadowOf(home.activity.application).nextStartedService
        service = Robolectric.buildService(SmallPlaneService::class.java, start).create().startCommand(0, 1)
        waitFor { views().any { it is FloatWindow } }
    }

    /** Mine tab, translate settings, mode: the mode picked there (and its dialog answered); back on the home tab. */
    private fun pickInModeSetting(mode: String, then: () -> Unit = {}) {
        agree()
        home.onNodeWithText("我的").performClick()
        home.onNodeWithText("翻译设置").performClick()
        home.onNodeWithText("翻译模式").performClick()
        home.onNodeWithText(mode).performScrollTo().performClick()
        then()
        repeat(2) { home.runOnIdle { home.activity.onBackPressedDispatcher.onBackPressed() } }
        home.onNodeWithText("首页").performClick()
    }

    /** The ball held for its menu, then the menu's items tapped in turn. */
    private fun menu(vararg items: String) {
        val t = SystemClock.uptimeMillis()
        views().filterIsInstance<FloatWindow>().single().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // Held: the long press takes the ball away for its menu.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        for (text in items) {
            var item: View = views().flatMap { all(it) }.filterIsInstance<TextView>().first { it.text == text }
            while (!item.hasOnClickListeners()) item = item.parent as View
            item.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The main screen's privacy dialog, shown until agreed (the app keeps that across tests of a class). */
    private fun agree() {
        if (home.onAllNodesWithText("同意").fetchSemanticsNodes().isNotEmpty()) home.onNodeWithText("同意").performClick()
    }

    private fun screen(vararg lines: String): String {
        val bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val paint = Paint().apply { color = Color.BLACK; textSize = 24f; isAntiAlias = true }
        lines.forEachIndexed { i, line -> Canvas(bitmap).drawText(line, 80f, 200f + 40 * i, paint) }
        val file = File.createTempFile("screen", ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    private fun waitForText(text: String) = try {
        waitFor { texts().any { text in it } }
    } catch (e: IllegalStateException) {
        throw AssertionError("no \"$text\" in ${texts()}, toast ${ShadowToast.getTextOfLatestToast()}")
    }

    private fun views(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views

    private fun texts(): List<String> = views().flatMap { all(it) }.filterIsInstance<TextView>().map { it.text.toString() }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
}
