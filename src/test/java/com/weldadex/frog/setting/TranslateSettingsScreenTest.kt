package com.weldadex.frog.setting

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.unit.dp
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectorProviders
import com.weldadex.base.cp.LocalSnackbarHostState
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.config.FloatStyleConfig
import com.weldadex.frog.room.config.FloatType
import com.weldadex.frog.setting.translate.cp.TranslateStyleFloatDizScreen
import com.weldadex.frog.setting.translate.cp.TranslateStyleFloatScreen
import com.weldadex.frog.utils.GsonUtil
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.weldadex.frog.hostRules
import com.weldadex.frog.phoneWindow
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.room.config.FloatShowType
import com.weldadex.frog.setting.translate.cp.TranslateResultScreen
import com.weldadex.frog.setting.translate.cp.TranslateSettingsHomeScreen
import com.weldadex.frog.setting.translate.cp.TranslateStyleTextScreen
import com.weldadex.frog.utils.TranslateModeControl
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TranslateSettingsScreenTest {
    private val composeRule = createComposeRule()

    @get:Rule
    val rules = hostRules(composeRule)

    @Test
    fun theStoredModeIsShownAndTheResultShowTypeIsStoredForTheOverlays() {
        TranslateModeControl.translateMode = TranslateModeControl.STORY_MODE
        val onResult = mutableStateOf(false)
        composeRule.setContent {
            if (onResult.value) TranslateResultScreen {}
            else TranslateSettingsHomeScreen(phoneWindow.widthSizeClass, {}, {}, {}, {}, { onResult.value = true }, {})
        }
        composeRule.onNodeWithText("剧情模式").assertExists()

        composeRule.onNodeWithText("翻译结果").performClick()
        composeRule.onNodeWithText("覆盖原文").performClick()
        // Stored through SettingDaoHelper; SettingValueHelper's observer reads it back.
        composeRule.waitUntil(30_000) { SettingValueHelper.floatShowType == FloatShowType.COVER.type }
    }

    @Test
    fun theResultColourPickedOnTheTextStyleScreenReachesTheOverlays() {
        composeRule.setContent { TranslateStyleTextScreen(phoneWindow) {} }
        // Rows: background, source colour, result colour.
        composeRule.onAllNodesWithText("黑色")[2].performClick()
        composeRule.waitUntil(30_000) { SettingValueHelper.translateColor == android.graphics.Color.BLACK }
    }

    @Test
    fun theBallColourStaysWhenTheColourSheetIsDismissedAndIsStoredWhenPicked() {
        val stored = { runBlocking { SettingDaoHelper.fetchConfigInfo(SettingConfigName.FLOAT_COLOR) }?.config }
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.FLOAT_COLOR, android.graphics.Color.GREEN.toString()))
        waitFor { stored() == android.graphics.Color.GREEN.toString() }
        composeRule.setContent { TranslateStyleFloatScreen(phoneWindow, {}, {}) }
        val dismissSheet = { composeRule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.Dismiss)).performSemanticsAction(SemanticsActions.Dismiss) }

        composeRule.onNodeWithText("背景颜色").performClick()
        dismissSheet()
        // Nothing was picked: give a wrong write time to land, then the colour must be the old one.
        composeRule.waitForIdle()
        Thread.sleep(300)
        assertEquals(android.graphics.Color.GREEN.toString(), stored())

        composeRule.onNodeWithText("背景颜色").performClick()
        // The hue bar's middle is 73dp below the header's RGB link; dragged past its right end it gives blue.
        composeRule.onNodeWithText("请输入0到255之间的数值").performTouchInput {
            swipe(Offset(right - 10.dp.toPx(), centerY + 73.dp.toPx()), Offset(right + 10.dp.toPx(), centerY + 73.dp.toPx()))
        }
        dismissSheet()
        composeRule.waitUntil(30_000) { stored() == android.graphics.Color.BLUE.toString() }
    }

    @Test
    fun aPictureFromTheAlbumIsCroppedIntoTheCustomBall() {
        val server = startBackend()
        loginByWx("wx-diy-ball")
        lateinit var activity: Activity
        composeRule.setContent {
            activity = LocalContext.current as Activity
            CompositionLocalProvider(LocalSnackbarHostState provides SnackbarHostState()) { TranslateStyleFloatDizScreen(phoneWindow) {} }
        }
        composeRule.onNodeWithText("自定义").performScrollTo().performClick()
        // The picture selector takes no call in the first 600 ms of the device's clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        composeRule.onNodeWithText("确定").performClick()
        // The album's pick, handed back as the picture selector does.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { fileName = "ball.jpg" }))
        // The crop app writes the square picture where it is told and answers OK.
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        activity.contentResolver.openOutputStream(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(byteArrayOf(1)) }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent())
        val stored = {
            val config = runBlocking { SettingDaoHelper.fetchConfigInfo(SettingConfigName.FLOAT_STYLE_TYPE) }?.config ?: "{}"
            GsonUtil.fromJson(config, FloatStyleConfig::class.java)!!
        }
        waitFor { stored().let { it.type == FloatType.SELF.type && File(it.path).length() == 1L } }

        // A second picture whose crop is cancelled leaves the cropped one, also when the standard ball is chosen after it.
        val cropped = stored().path
        composeRule.onNodeWithText("自定义").performScrollTo().performClick()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        composeRule.onNodeWithText("确定").performClick()
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { fileName = "ball2.jpg" }))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, Intent())
        composeRule.onNodeWithText("标准").performScrollTo().performClick()
        waitFor { stored().type == FloatType.STANDARD.type }
        assertEquals(cropped, stored().path)
        server.stop()
    }
}

