package com.weldadex.frog.setting

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.weldadex.frog.hostRules
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.setting.account.AccountOrderType
import com.weldadex.frog.setting.account.cp.AccountOrderScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountOrderScreenTest {
    private val composeRule = createComposeRule()

    @get:Rule
    val rules = hostRules(composeRule)

    @Test
    fun theOrderPickedOnTheScreenIsStoredAndReadByTheTranslator() {
        composeRule.setContent { AccountOrderScreen {} }
        composeRule.onNodeWithText("只使用第三方账户").performClick()
        // Stored through SettingDaoHelper; SettingValueHelper's observer reads it back.
        composeRule.waitUntil(30_000) { SettingValueHelper.accountType == AccountOrderType.ONLY_THIRD_ACCOUNT }

        composeRule.onNodeWithText("优先使用第三方账户").performClick()
        composeRule.waitUntil(30_000) { SettingValueHelper.accountType == AccountOrderType.THIRD_FIRST }

        composeRule.onNodeWithText("只使用会员账户").performClick()
        composeRule.waitUntil(30_000) { SettingValueHelper.accountType == AccountOrderType.ONLY_PAY_ACCOUNT }
        assertEquals(AccountOrderType.ONLY_PAY_ACCOUNT, SettingValueHelper.accountType)
    }
}
