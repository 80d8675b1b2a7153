package com.weldadex.frog.service

import android.app.Application
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import com.weldadex.base.cp.LocalSnackbarHostState
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.weldadex.frog.R
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.home.NewHomeVm
import com.weldadex.frog.hostRules
import com.weldadex.frog.input.cp.InputScreen
import com.weldadex.widget.FloatWindow
import com.weldadex.widget.InputModeView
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
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class EditInputModeTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val server = startBackend()
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = hostRules(composeRule)

    @After
    fun stop() = server.stop()

    @Test
    fun typedTextIsTranslatedInTheInputOverlay() {
        loginByWx("input-user")
        ShadowSettings.setCanDrawOverlays(true)
        // The home tab, opened first as the app starts, sets the translator for the user's platform.
        NewHomeVm(app as Application).initData()
        composeRule.setContent { CompositionLocalProvider(LocalSnackbarHostState provides SnackbarHostState()) { InputScreen(onBack = {}) } }
        composeRule.onNodeWithText("开启输入翻译").performClick()
        val service = Robolectric.buildService(SmallPlaneService::class.java, shadowOf(composeRule.activity.application).nextStartedService)
            .create().startCommand(0, 1)

        val t = SystemClock.uptimeMillis()
        val ball = views().filterIsInstance<FloatWindow>().single()
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        val input = views().filterIsInstance<InputModeView>().single()
        input.findViewById<EditText>(R.id.et_input).setText("Hello world")
        input.findViewById<View>(R.id.tv_confirm).performClick()
        val result = input.findViewById<TextView>(R.id.tv_result)
        waitFor { result.text.startsWith("[") }
        assertEquals("[en] Hello world", result.text.toString())
        service.destroy()
    }

    private fun views(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views
}
