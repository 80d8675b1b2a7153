package com.weldadex.frog.pay

import android.app.Activity
import com.weldadex.frog.FrogApp
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.pay.model.PayGoodsType
import com.weldadex.frog.pay.model.PayNormalHeadVhModel
import com.weldadex.frog.pay.model.PayNormalPayInfoVhModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayVmTest {
    private val server = startBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun theProductsLoadAndAnAlipayOrderIsMadeButStaysUnpaidSoTheUserIsNoMember() {
        loginByWx("wx-pay")
        val vm = PayVm(FrogApp.frogAppInstance)
        vm.paymentInfo()
        waitFor { (vm.uiState.value?.version ?: 0) > 0 }

        val rows = vm.uiState.value!!.dataList
        // Not a member: the plain header with the free gift as the remaining count.
        assertEquals("剩余加油包次数：3", (rows.first() as PayNormalHeadVhModel).timeDesc)
        val info = rows.filterIsInstance<PayNormalPayInfoVhModel>().single()
        val month = info.monthlyDataList.single { it.payGoodsType == PayGoodsType.MONTHLY_SIMPLE }
        assertEquals("普通月会员", month.title)

        vm.selectPayGoods(month)
        vm.aliPaySelect()
        vm.pay(Robolectric.buildActivity(Activity::class.java).setup().get())
        waitFor { server.orders.isNotEmpty() }

        val order = server.orders.single()
        assertEquals(listOf(2L, PayType.Ali.type), listOf(order.productId, order.payType))
        assertFalse(order.paid)
        assertNull(vm.uiState.value!!.purchaseSuccessState)
        assertFalse(AppUserInfoManager.isMember())
    }
}
