package com.weldadex.frog.service

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import com.weldadex.base.cp.LocalSnackbarHostState
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.weldadex.frog.waitForText
import androidx.test.core.app.ApplicationProvider
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.asr.AsrAccountInfo
import com.weldadex.frog.asr.cp.AsrScreen
import com.weldadex.frog.home.NewHomeVm
import com.weldadex.frog.hostRules
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.utils.toJson
import com.weldadex.widget.VoiceFloatView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VoiceInputTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val server = startBackend()
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = hostRules(composeRule)

    @After
    fun stop() {
        System.clearProperty("frog.heard")
        server.stop()
    }

    @Test
    fun heldBallHearsTheSpeechAndCopiesItsTranslation() {
        loginByWx("voice-user")
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.ASR_ACCOUNT, AsrAccountInfo("12345", "key", "secret", "baidu").toJson()))
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(composeRule.activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        System.setProperty("frog.heard", "你好世界")
        // The home tab, opened first as the app starts, sets the translator for the user's platform.
        NewHomeVm(app as Application).initData()

        composeRule.setContent { CompositionLocalProvider(LocalSnackbarHostState provides SnackbarHostState()) { AsrScreen(onBack = {}) } }
        // The saved account fills the screen; the start checks it and the permissions.
        composeRule.waitForText("12345")
        composeRule.onNodeWithText("开启语音翻译").performScrollTo().performClick()
        val start = shadowOf(composeRule.activity.application).nextStartedService
        val service = Robolectric.buildService(SmallPlaneService::class.java, start).create().startCommand(0, 1)
        val ball = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views.filterIsInstance<VoiceFloatView>().single()

        // Held down: the recogniser listens; let go: it ends, the heard text is translated.
        val t = SystemClock.uptimeMillis()
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10f, 10f, 0))
        waitFor { ShadowToast.getTextOfLatestToast() == "识别完成，翻译内容已经复制到剪贴板～" }
        assertEquals("[en] 你好世界", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        service.destroy()
    }
}
