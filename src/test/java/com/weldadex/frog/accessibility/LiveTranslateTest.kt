package com.weldadex.frog.accessibility

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.weldadex.frog.accessibility.cp.AccessibilityAppScreen
import com.weldadex.frog.hostRules
import com.weldadex.frog.phoneWindow
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import stub.device.AccessibilityStandIn

@RunWith(RobolectricTestRunner::class)
class LiveTranslateTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val server = startBackend()
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = hostRules(composeRule)

    private var service: AccessTranslateService? = null

    @After
    fun stop() {
        // Disconnected as the system does when the service is turned off, so the next test starts it anew.
        service?.onUnbind(null)
        server.stop()
    }

    @Test
    fun fromItsScreenTheEnabledServiceTranslatesTheTextsOfTheActiveWindowIntoItsLiveOverlay() {
        loginByWx("live-user")
        ShadowSettings.setCanDrawOverlays(true)
        // The screen's start asks for the service and opens the system's accessibility settings.
        composeRule.setContent { AccessibilityAppScreen(AccessibilityVm(app as Application), phoneWindow, { _, _ -> }, {}) }
        composeRule.onNodeWithText("开始实时翻译").performClick()
        composeRule.onNodeWithText("确定").performClick()
        val started = generateSequence { shadowOf(composeRule.activity).nextStartedActivity }.map { it.action ?: it.component?.className }.toList()
        assertTrue(started.toString(), "android.settings.ACCESSIBILITY_SETTINGS" in started)

        // There the user enables it: the system connects it and it reads the active window.
        val service = AccessibilityStandIn.connect(AccessTranslateService::class.java).also { this.service = it }
        AccessibilityStandIn.show(service, "com.example.chat", listOf("Hello world" to Rect(20, 100, 300, 140), "Good morning" to Rect(20, 160, 300, 200)))
        waitFor { texts().size == 2 }
        // Into the screen's target language, English.
        assertEquals(listOf("[en] Hello world", "[en] Good morning"), texts())
        assertEquals(1, server.paths.count { "translate/" in it })
    }

    @Test
    fun theAreaModeChosenOnItsScreenCollectsTheCommentsAndShowsTheirTranslationsInTheLiveWindow() {
        loginByWx("live-area-user")
        ShadowSettings.setCanDrawOverlays(true)
        composeRule.setContent { AccessibilityAppScreen(AccessibilityVm(app as Application), phoneWindow, { _, _ -> }, {}) }
        composeRule.onNodeWithText("区域翻译").performClick()
        composeRule.onNodeWithText("开始实时翻译").performClick()
        composeRule.onNodeWithText("确定").performClick()

        // No area drawn yet: the whole window is read; a speaker's name stays before the translation.
        val service = AccessibilityStandIn.connect(AccessTranslateService::class.java).also { this.service = it }
        AccessibilityStandIn.show(service, "com.example.live", listOf("Tom: Hello" to Rect(20, 100, 300, 140), "Nice stream" to Rect(20, 160, 300, 200)))
        // The live window's list lays out on the next frame.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); texts().size == 2 }
        assertEquals(listOf("Tom:[en] Hello", "[en] Nice stream"), texts())
    }

    private fun texts(): List<String> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views
            .flatMap { all(it) }.filterIsInstance<TextView>().map { it.text.toString() }.filter { "[en]" in it }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
}
