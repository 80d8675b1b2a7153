package com.weldadex.frog.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.weldadex.base.cp.LocalSnackbarHostState
import com.weldadex.frog.R
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.hostRules
import com.weldadex.frog.ie.cp.IeScreen
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.tap
import com.weldadex.frog.tapWhereDrawn
import com.weldadex.widget.ChoiceBorderView
import com.weldadex.widget.FloatWindow
import com.weldadex.widget.answer.AnswerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnswerModeTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val server = startBackend()
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = hostRules(composeRule)

    @After
    fun stop() {
        System.clearProperty("frog.screen")
        server.stop()
    }

    @Test
    fun theSelectedQuestionIsReadAndSearched() {
        loginByWx("answer-user")
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.OCR_LANGUAGE, LanguageType.ENG.index.toString()))
        ShadowSettings.setCanDrawOverlays(true)
        val picture = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        Canvas(picture).drawText("What is a frog", 80f, 230f, Paint().apply { color = Color.BLACK; textSize = 24f; isAntiAlias = true })
        val png = File.createTempFile("screen", ".png").apply { outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        System.setProperty("frog.screen", png.path)

        // The start asks for the overlay and screen capture; the consent given, the service starts.
        composeRule.setContent { CompositionLocalProvider(LocalSnackbarHostState provides SnackbarHostState()) { IeScreen(onBack = {}) } }
        composeRule.onNodeWithText("开启答题模式").performClick()
        composeRule.onNodeWithText("确定").performClick()
        val consent = shadowOf(composeRule.activity).nextStartedActivityForResult
        shadowOf(composeRule.activity).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
        composeRule.waitForIdle()
        val service = Robolectric.buildService(SmallPlaneService::class.java, shadowOf(composeRule.activity.application).nextStartedService)
            .create().startCommand(0, 1)

        tap(views().filterIsInstance<FloatWindow>().single(), 10f, 10f)
        waitFor { views().any { it is ChoiceBorderView && it.width > 0 } }
        val frame = views().filterIsInstance<ChoiceBorderView>().single()
        tap(frame, frame.width / 2f, frame.height / 2f)
        waitFor { views().any { it is AnswerView } }
        assertEquals("What is a frog", views().filterIsInstance<AnswerView>().single().findViewById<TextView>(R.id.tv_title).text.toString())

        // The close icon is drawn, and a tap where it is closes the window and brings the ball back.
        val answer = views().filterIsInstance<AnswerView>().single()
        tapWhereDrawn(answer, answer.findViewById(R.id.iv_close))
        assertTrue(views().none { it is AnswerView } && views().any { it is FloatWindow })
        service.destroy()
    }

    private fun views(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views
}
