package com.weldadex.frog.pay

import android.app.Activity
import android.os.Bundle
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import com.tencent.mm.opensdk.modelpay.PayResp
import com.weldadex.frog.FrogApp
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.common.ConfigFrog
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.pay.model.PayGoodsType
import com.weldadex.frog.pay.model.PayNormalHeadVhModel
import com.weldadex.frog.pay.model.PayNormalPayInfoVhModel
import com.weldadex.frog.utils.wx.WxHelper
import com.weldadex.frog.utils.wx.wxapi.WXPayEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    @Test
    fun weChatsCancelledAnswerWithoutExtDataShowsTheCancelAndClosesItsPage() {
        loginByWx("wx-wechat-pay")
        // WeChat is installed: its package with the signature the SDK checks and its pay entry.
        val app = FrogApp.frogAppInstance
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(WECHAT_SIGNATURE))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "PayUI") }
            }
        })
        WxHelper.initData(app, ConfigFrog.WX_APP_ID)
        val vm = PayVm(app)
        vm.paymentInfo()
        waitFor { (vm.uiState.value?.version ?: 0) > 0 }
        vm.selectPayGoods(vm.uiState.value!!.dataList.filterIsInstance<PayNormalPayInfoVhModel>().single().monthlyDataList
            .single { it.payGoodsType == PayGoodsType.MONTHLY_SIMPLE })
        vm.wxPaySelect()
        vm.pay(Robolectric.buildActivity(Activity::class.java).setup().get())
        // The pay request goes to WeChat, which answers into the app's pay entry page.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        entry.onResp(PayResp().apply { errCode = -2 })

        waitFor { vm.toast.value == "支付已取消" }
        assertTrue(entry.isFinishing)
        assertEquals(PayType.WeChat.type, server.orders.single().payType)
    }

    private companion object {
        const val WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"
    }
}
