package com.weldadex.frog.setting

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.home.api.HomeApi
import com.weldadex.frog.home.api.HomeRepository
import com.weldadex.frog.hostRules
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.setting.permission.cp.PermissionScreen
import com.weldadex.frog.setting.special.SpecialSettingScreen
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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
}
