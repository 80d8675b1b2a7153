package com.weldadex.frog.handle

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.isToggleable
import com.weldadex.base.cp.LocalSnackbarHostState
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.handle.cp.GameHandleScreen
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.utils.GsonUtil
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameHandleScreenTest {
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(composeRule)

    private fun stored(): GameHandleConfig? = try {
        GsonUtil.fromJson(SettingDaoHelper.getConfigInfo(SettingConfigName.GAME_HANDLE_CONFIG_INFO).blockingGet().config, GameHandleConfig::class.java)
    } catch (e: Exception) {
        null
    }

    @Test
    fun theMainSwitchIsStoredAndShowsTheKeyRows() {
        // The main activity provides the snackbar host.
        composeRule.setContent { CompositionLocalProvider(LocalSnackbarHostState provides SnackbarHostState()) { GameHandleScreen {} } }
        composeRule.onAllNodesWithText("短按按键").fetchSemanticsNodes().let { check(it.isEmpty()) }
        composeRule.onAllNodes(isToggleable())[0].performClick()
        waitFor { stored()?.open == true }
        waitFor { composeRule.onAllNodesWithText("短按按键").fetchSemanticsNodes().isNotEmpty() }
    }
}
