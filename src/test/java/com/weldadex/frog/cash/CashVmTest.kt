package com.weldadex.frog.cash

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
        apply.performClick()
        waitFor { apply.text == "申请中" }
    }
}
