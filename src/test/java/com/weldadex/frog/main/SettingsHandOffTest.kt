package com.weldadex.frog.main

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.weldadex.base.cp.LocalSnackbarHostState
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.bind.ConfigBean
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.bind.TranslateAccount
import com.weldadex.frog.hostRules
import com.weldadex.frog.main.cp.MainActivity
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.setting.export.cp.ExportScreen
import com.weldadex.frog.utils.TranslateModeControl
import com.weldadex.frog.utils.configFile
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsHandOffTest {
    private val composeRule = createComposeRule()

    @get:Rule
    val rules = hostRules(composeRule)

    @Test
    fun anExportedFileOpenedWithTheAppRestoresTheSettingsAndAFileThatIsNotAnExportChangesNothing() {
        PreferenceUtil.save(PreferenceKey.USER_AGREE_PRIVACY.key, true)
        PreferenceUtil.save(PreferenceKey.SHOW_PRIVACY_FLAG.key, true)
        TranslateModeControl.translateMode = TranslateModeControl.STORY_MODE
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.FLOAT_RESULT_SHOW_TYPE, "1"))
        ConfigUtil.setConfigBean(ConfigBean().apply { translateBd = TranslateAccount(true, "app-id", "secret") })
        waitFor { resultShowType() == "1" }
        val file = configFile("青蛙翻译配置")
        composeRule.setContent { CompositionLocalProvider(LocalSnackbarHostState provides SnackbarHostState()) { ExportScreen {} } }
        composeRule.onNodeWithText("导出设置").performClick()
        composeRule.onNodeWithText("确定").performClick()
        composeRule.waitUntil(30_000) { file.exists() && file.length() > 0 }

        // Everything changed after the export, then the file is opened with the app.
        TranslateModeControl.translateMode = TranslateModeControl.FULL_SCREEN_MODE
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.FLOAT_RESULT_SHOW_TYPE, "0"))
        ConfigUtil.setConfigBean(ConfigBean())
        waitFor { resultShowType() == "0" }
        open(file)
        assertEquals(TranslateModeControl.STORY_MODE, TranslateModeControl.translateMode)
        waitFor { resultShowType() == "1" }
        assertEquals("app-id", ConfigUtil.baiduTranslateAccount!!.key)

        ConfigUtil.setConfigBean(ConfigBean())
        open(File(file.parentFile, "note.txt").apply { writeText("not a settings file") })
        assertEquals(TranslateModeControl.STORY_MODE, TranslateModeControl.translateMode)
        assertNull(ConfigUtil.baiduTranslateAccount)
    }

    private fun resultShowType() = runBlocking { SettingDaoHelper.fetchConfigInfo(SettingConfigName.FLOAT_RESULT_SHOW_TYPE) }?.config

    private fun open(file: File) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "text/plain")
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }
}
