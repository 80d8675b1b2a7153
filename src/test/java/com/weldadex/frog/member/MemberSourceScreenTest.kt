package com.weldadex.frog.member

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.weldadex.frog.FrogApp
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.member.cp.MemberSourceScreen
import com.weldadex.frog.room.SettingValueHelper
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
class MemberSourceScreenTest {
    private val server = startBackend()
    // The compose rule's bare ComponentActivity is registered for the test only.
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(composeRule)

    @After
    fun stop() = server.stop()

    private fun back() = composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun aPlatformNeedsTimesOrAnOwnAccountBeforeTheScreenSavesIt() {
        var closed = 0
        composeRule.setContent {
            MemberSourceScreen(MemberSourceVm(FrogApp.frogAppInstance), WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp))) { closed++ }
        }
        composeRule.onNodeWithText("腾讯翻译：中英日韩翻译流畅").performClick()
        // Logged out there are no remaining times: back asks first and saves nothing.
        back()
        composeRule.onNodeWithText("保存设置").assertExists()
        composeRule.onNodeWithText("取消").performClick()
        assertEquals(0, closed)

        loginByWx("wx-member-source")
        // DeepL needs the user's own account even with remaining times.
        composeRule.onNodeWithText("DeepL翻译：使用您自己的DeepL密钥").performClick()
        back()
        composeRule.onNodeWithText("保存设置").assertExists()
        composeRule.onNodeWithText("取消").performClick()

        composeRule.onNodeWithText("腾讯翻译：中英日韩翻译流畅").performClick()
        back()
        composeRule.waitForIdle()
        assertEquals(1, closed)
        waitFor { SettingValueHelper.memberTranslatePlatform == MemberPlatform.TX }
    }
}
