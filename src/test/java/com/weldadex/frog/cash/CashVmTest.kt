package com.weldadex.frog.cash

import android.view.View
import android.widget.TextView
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.pay.PayType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CashVmTest {
    private val server = startBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun aPartnerAppliesOnceAndCannotWithdrawWithoutBalance() {
        loginByWx("wx-partner")
        val vm = CashVm(FrogApp.frogAppInstance)
        vm.initData()
        waitFor { vm.partnerCode.value != "******" }
        assertEquals("申请", vm.requestPartnerDesc.value)

        vm.requestPartner()
        waitFor { vm.requestPartnerDesc.value == "申请中" }
        vm.requestPartner()
        waitFor { vm.toast.value != null }
        assertEquals("申请异常：1004", vm.toast.value)

        vm.withdraw(PayType.Ali, "a@example.com", "张三")
        waitFor { vm.toast.value != "申请异常：1004" }
        assertEquals("余额为空～如有异常，请联系客服。", vm.toast.value)
        assertFalse(server.paths.any { it.endsWith("partner/withdraw") })
    }

    @Test
    fun thePagesApplyButtonShowsItsWordBeforeAndAfterApplying() {
        loginByWx("wx-partner-page")
        val page = Robolectric.buildActivity(CashActivity::class.java).setup().get()
        val apply = page.findViewById<TextView>(R.id.tv_partner_request)
        waitFor { apply.text == "申请" }
        // The page scrolls, so the rows below the task cards get their room.
        val rows = listOf(R.id.iv_back, R.id.ll_withdraw_question, R.id.ll_partner_finish, R.id.tv_week_name, R.id.tv_daily_name,
            R.id.ll_task_benefit, R.id.ll_partner_benefit)
        assertTrue(rows.all { page.findViewById<View>(it).height > 0 })
        apply.performClick()
        waitFor { apply.text == "申请中" }
    }
}
