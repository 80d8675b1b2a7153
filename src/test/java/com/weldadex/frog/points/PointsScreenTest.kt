package com.weldadex.frog.points

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.weldadex.frog.FrogApp
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.points.cp.PointsScreen
import com.weldadex.frog.points.exchange.PointsExchangeVm
import com.weldadex.frog.points.recommended.PointsRecommendedVm
import com.weldadex.frog.points.records.PointsRecordVm
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PointsScreenTest {
    private val server = startBackend()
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

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun anInviteCodeTypedOnTheScreenBindsTheInviter() {
        loginByWx("wx-screen-inviter")
        val code = AppUserInfoManager.appUserInfo.inviteCode!!
        loginByWx("wx-screen-friend")
        val app = FrogApp.frogAppInstance
        composeRule.setContent {
            PointsScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), PointsRecommendedVm(app), PointsExchangeVm(app), PointsRecordVm(app)) {}
        }
        composeRule.onNodeWithText("输入好友的邀请码").performTextInput(code)
        composeRule.onNodeWithText("绑定").performClick()
        waitFor { composeRule.onAllNodesWithText("已绑定邀请人：", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
