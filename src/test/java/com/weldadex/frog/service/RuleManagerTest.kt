package com.weldadex.frog.service

import android.os.Looper
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.member.MemberPlatform
import com.weldadex.frog.pay.ProductType
import com.weldadex.frog.pay.api.RemainingTimesBean
import com.weldadex.frog.room.config.FloatShowType
import com.weldadex.frog.service.RuleManager.RuleErrorCode
import com.weldadex.frog.setting.account.AccountOrderType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RuleManagerTest {

    /** The first error each check reports for the signed-in user's entitlements, null when it passes. */
    private fun errors(vararg entitlements: RemainingTimesBean): List<RuleErrorCode?> {
        AppUserInfoManager.saveRemainCountList(entitlements.toList())
        shadowOf(Looper.getMainLooper()).idle()
        val found = mutableListOf<RuleErrorCode?>()
        fun check(rule: ((RuleErrorCode) -> Unit) -> Boolean) {
            var error: RuleErrorCode? = null
            val passed = rule { error = it }
            assertEquals(passed, error == null)
            found.add(error)
        }
        check { RuleManager.checkPlatformRule(LanguageType.ENG, LanguageType.CHN_ENG, MemberPlatform.YOUDAO, MemberPlatform.BAIDUMT, it) }
        check { RuleManager.checkPlatformCapability(6, FloatShowType.COVER.type, 1, MemberPlatform.YOUDAO, it) }
        check { RuleManager.checkAccountOrder(MemberPlatform.YOUDAO, MemberPlatform.BAIDUMT, AccountOrderType.ONLY_PAY_ACCOUNT, it) }
        check { RuleManager.checkTranslateOnly(LanguageType.ENG, LanguageType.CHN_ENG, MemberPlatform.TX, AccountOrderType.PAY_FIRST, it) }
        check { RuleManager.checkOcrAuto(LanguageType.AUTO, it) }
        return found
    }

    @Test
    fun membersAndRemainingCountsPassWhileAUserWithNeitherGetsThePayRules() {
        AppUserInfoManager.saveUserInfo("frog", "", "token-1", "INV1")

        // Nothing bought: no own account either, so the paid platforms send the user to pay.
        assertEquals(listOf(RuleErrorCode.PAY_TIP, RuleErrorCode.CAPABILITY_MEMBER, RuleErrorCode.ACCOUNT_ORDER_PAY_REFUSE,
            RuleErrorCode.PERMISSION_YOUDAO_TRANSLATE, RuleErrorCode.OCR_AUTO_SET), errors())
        // Used-up counts are no entitlement.
        assertEquals(RuleErrorCode.PAY_TIP, errors(RemainingTimesBean(ProductType.GAS.type, 0, null, null)).first())
        // A translation pack with counts left, or a super membership with none, pass every rule.
        assertEquals(List(5) { null }, errors(RemainingTimesBean(ProductType.GAS.type, 3, null, null)))
        assertEquals(List(5) { null }, errors(RemainingTimesBean(ProductType.SUPER.type, 0, null, "2099-01-01")))
        // A monthly member without counts is not a super member: the paid-only rules still refuse.
        assertEquals(RuleErrorCode.CAPABILITY_MEMBER, errors(RemainingTimesBean(ProductType.MONTHLY.type, 0, null, null))[1])
    }
}
