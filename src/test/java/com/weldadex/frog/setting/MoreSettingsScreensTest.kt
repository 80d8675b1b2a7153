package com.weldadex.frog.setting

import android.content.Intent
import android.widget.CompoundButton
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.home.api.HomeApi
import com.weldadex.frog.home.api.HomeRepository
import com.weldadex.frog.hostRules
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.login.api.LoginApi
import com.weldadex.frog.login.api.LoginRepository
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.setting.more.cp.MoreScreen
import com.weldadex.frog.setting.more.cp.MoreScreenActions
import com.weldadex.frog.setting.more.cp.MoreVm
import com.weldadex.frog.setting.permission.cp.PermissionScreen
import com.weldadex.frog.setting.special.SpecialSettingScreen
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoreSettingsScreensTest {
    private val composeRule = createComposeRule()

    @get:Rule
    val rules = hostRules(composeRule)

    @Test
    fun theVpnSwitchMovesBackendCallsAndTheErrorTipSwitchIsStored() {
        composeRule.setContent { SpecialSettingScreen {} }
        val switches = composeRule.onAllNodes(isToggleable())
        switches[0].performClick()
        composeRule.waitUntil(30_000) { SettingValueHelper.filterErrorTip }
        // The view-based special page, opened later, shows the stored choice.
        val special = Intent(FrogApp.frogAppInstance, SettingHomeActivity::class.java).putExtra("target", SettingHomeActivity.TARGET_VPN)
        assertTrue(Robolectric.buildActivity(SettingHomeActivity::class.java, special).setup().get().findViewById<CompoundButton>(R.id.sc_filter).isChecked)

        // VpnInterceptor reads the flag the switch stores: calls go to the fallback prefix.
        switches[1].performClick()
        val server = startBackend()
        try {
            runBlocking { HomeRepository(Retrofit2Helper.createService(HomeApi::class.java)).getMarquee() }
            assertEquals("/x-api/api/index/marquee", server.paths.last())
        } finally {
            server.stop()
        }
    }

    @Test
    fun personalisedAdsCanBeTurnedOff() {
        composeRule.setContent { PermissionScreen {} }
        composeRule.onAllNodes(isToggleable())[1].performClick()
        assertFalse(PreferenceUtil.get(PreferenceKey.USER_PERSONAL_AD.key, true))
    }

    @Test
    fun anAccountDeletionTheBackendRefusesKeepsTheUserLoggedIn() {
        val server = startBackend()
        try {
            loginByWx("wx-more-1")
            // The backend has already dropped the session, so it answers the unregister call with 1001.
            runBlocking { LoginRepository(Retrofit2Helper.createService(LoginApi::class.java)).logout() }
            val vm = MoreVm(FrogApp.frogAppInstance)
            composeRule.setContent { MoreScreen(MoreScreenActions({}, {}, {}, {}, {}, {}, {}), vm) }
            composeRule.onNodeWithText("注销账号").performClick()
            composeRule.onNodeWithText("确定").performClick()
            waitFor { vm.toast.value != null || !AppUserInfoManager.isLogin() }
            assertTrue(AppUserInfoManager.isLogin())
            assertEquals("登录已失效，请重新登录", vm.toast.value)
        } finally {
            server.stop()
        }
    }
}
