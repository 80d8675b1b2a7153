package com.weldadex.frog.service

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import com.weldadex.base.cp.LocalSnackbarHostState
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.weldadex.frog.R
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.home.NewHomeVm
import com.weldadex.frog.hostRules
import com.weldadex.frog.input.cp.InputScreen
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.tap
import com.weldadex.frog.tapWhereDrawn
import com.weldadex.widget.FloatWindow
import com.weldadex.widget.InputModeView
import java.time.Duration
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

        tap(views().filterIsInstance<FloatWindow>().single(), 10f, 10f)
        val input = views().filterIsInstance<InputModeView>().single()
        // At its first opening the target language is drawn; a tap where it is opens the overlay's list,
        // and the pick is saved for the next translation.
        tapWhereDrawn(input, input.findViewById(R.id.tv_dst))
        val list = input.findViewById<RecyclerView>(R.id.rv)
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); list.childCount > 2 }
        (0 until list.childCount).map { list.getChildAt(it) }.single { ((it as ViewGroup).getChildAt(0) as TextView).text == "日语" }.performClick()
        assertEquals("日语", input.findViewById<TextView>(R.id.tv_dst).text.toString())
        waitFor { SettingValueHelper.editDstLanguage == LanguageType.JAP }
        input.findViewById<EditText>(R.id.et_input).setText("Hello world")
        input.findViewById<View>(R.id.tv_confirm).performClick()
        val result = input.findViewById<TextView>(R.id.tv_result)
        waitFor { result.text.startsWith("[") }
        assertEquals("[ja] Hello world", result.text.toString())
        service.destroy()
    }

    private fun views(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views
}
