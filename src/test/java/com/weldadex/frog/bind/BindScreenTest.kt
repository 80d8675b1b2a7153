package com.weldadex.frog.bind

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.weldadex.frog.FrogApp
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.bind.cp.BindScreen
import com.weldadex.frog.engines.startEngines
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindScreenTest {
    private val engines = startEngines().baidu("my-appid", "my-secret").baiduOcr("ocr-ak", "ocr-sk")
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(composeRule)

    @After
    fun stop() = engines.stop()

    @Test
    fun baiduKeysTypedOnTheScreenAreVerifiedAndSaved() {
        PreferenceUtil.save(PreferenceKey.USER_AGREE_PRIVACY.key, true)
        composeRule.setContent { BindScreen(BindVm(FrogApp.frogAppInstance), {}, { _, _ -> }) }
        composeRule.onAllNodesWithText("APP ID / API Key")[0].performTextInput("my-appid")
        composeRule.onAllNodesWithText("密钥 / Secret Key")[0].performTextInput("my-secret")
        composeRule.onAllNodesWithText("APP ID / API Key")[1].performTextInput("ocr-ak")
        composeRule.onAllNodesWithText("密钥 / Secret Key")[1].performTextInput("ocr-sk")
        composeRule.onNodeWithText("保存").performClick()
        waitFor { composeRule.onAllNodesWithText("账号验证通过，已保存").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("my-appid", ConfigUtil.baiduTranslateAccount!!.key)
    }
}
