package com.weldadex.frog.setting

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.weldadex.frog.hostRules
import com.weldadex.frog.phoneWindow
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.room.config.FloatShowType
import com.weldadex.frog.setting.translate.cp.TranslateResultScreen
import com.weldadex.frog.setting.translate.cp.TranslateSettingsHomeScreen
import com.weldadex.frog.setting.translate.cp.TranslateStyleTextScreen
import com.weldadex.frog.utils.TranslateModeControl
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
}
