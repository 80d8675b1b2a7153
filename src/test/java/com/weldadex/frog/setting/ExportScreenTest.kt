package com.weldadex.frog.setting

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.gson.JsonParser
import com.weldadex.base.cp.LocalSnackbarHostState
import com.weldadex.frog.hostRules
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.setting.export.ExportConfig.Companion.restoreConfig
import com.weldadex.frog.setting.export.cp.ExportScreen
import com.weldadex.frog.utils.TranslateModeControl
import com.weldadex.frog.utils.configFile
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExportScreenTest {
    private val composeRule = createComposeRule()

    @get:Rule
    val rules = hostRules(composeRule)

    @Test
    fun theExportedFileHoldsTheSettingsAndReadsBack() {
        TranslateModeControl.translateMode = TranslateModeControl.STORY_MODE
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.FLOAT_RESULT_SHOW_TYPE, "1"))
        val file = configFile("青蛙翻译配置")
        composeRule.setContent { CompositionLocalProvider(LocalSnackbarHostState provides SnackbarHostState()) { ExportScreen {} } }
        composeRule.onNodeWithText("导出设置").performClick()
        composeRule.onNodeWithText("确定").performClick()
        composeRule.waitUntil(30_000) { file.exists() && file.length() > 0 }

        val config = file.restoreConfig()!!
        assertEquals(TranslateModeControl.STORY_MODE, JsonParser.parseString(config.sp).asJsonObject["sp_translate_mode"].asInt)
        assertEquals("1", JsonParser.parseString(config.room).asJsonObject["float_result_show_type"].asString)
    }
}
