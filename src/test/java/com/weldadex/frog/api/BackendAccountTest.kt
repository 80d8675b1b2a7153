package com.weldadex.frog.api

import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.login.api.LoginApi
import com.weldadex.frog.login.api.LoginRepository
import com.weldadex.frog.pay.PayType
import com.weldadex.frog.pay.ProductType
import com.weldadex.frog.pay.api.PayApi
import com.weldadex.frog.pay.api.PayRepository
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class BackendAccountTest {
    private val server = startBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun aLoginMakesAUserWhoseOrderStaysUnpaidAndWhoseTokenEndsWithLogout() {
        loginByWx("wx-code-1")
        assertTrue(AppUserInfoManager.isLogin())
        assertTrue(AppUserInfoManager.appUserInfo.name.isNotEmpty())
        assertEquals(BackendServer.FREE_TIMES, AppUserInfoManager.remainCount())
        assertTrue(PreferenceUtil.get(PreferenceKey.TRANSLATE_REMAIN_COUNT.key, "")!!.contains("\"times\":${BackendServer.FREE_TIMES}"))
        assertFalse(AppUserInfoManager.isMember())

        // A membership order is made but never paid: the entitlement stays the free gift.
        val pay = PayRepository(Retrofit2Helper.createService(PayApi::class.java))
        val month = runBlocking { pay.paymentInfo() }.month!!.first()
        val order = runBlocking { pay.payProductS(month.productId, PayType.Ali.type) }
        assertNotNull(order.alipayAppParam)
        assertFalse(server.orders.single { it.orderId == order.orderId }.paid)
        assertEquals(listOf(ProductType.GIFT.type), runBlocking { pay.queryTimesS() }!!.map { it.productPayType })

        // After logout the token is refused with the error the client shows.
        runBlocking { LoginRepository(Retrofit2Helper.createService(LoginApi::class.java)).logout() }
        val e = assertThrows(ApiException::class.java) { runBlocking { pay.queryTimesS() } }
        assertEquals(1001L, e.errorCode)
        assertEquals("登录已失效，请重新登录", e.message)
        AppUserInfoManager.logout()
        assertFalse(AppUserInfoManager.isLogin())
    }
}
