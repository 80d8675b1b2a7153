package com.weldadex.frog.points

import com.weldadex.frog.FrogApp
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.points.exchange.PointsExchangeVm
import com.weldadex.frog.points.recommended.PointsRecommendedVm
import com.weldadex.frog.points.records.PointsRecordVm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PointsTest {
    private val server = startBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun aFriendBindsTheInviteCodeAndTheGoldIsExchangedOnceForTimes() {
        loginByWx("wx-inviter")
        val code = AppUserInfoManager.appUserInfo.inviteCode!!
        loginByWx("wx-friend")
        val recommended = PointsRecommendedVm(FrogApp.frogAppInstance)
        recommended.bindInvite(code)
        waitFor { recommended.hasRcm.value == true }
        // A second code is refused with the server's text.
        recommended.bindInvite(code)
        waitFor { recommended.toast.value != null }
        assertEquals("已绑定过邀请码", recommended.toast.value)

        loginByWx("wx-inviter")
        val exchange = PointsExchangeVm(FrogApp.frogAppInstance)
        exchange.init()
        waitFor { exchange.pointsExchangeLiveData.value != null }
        assertEquals("100", exchange.pointsNum.value)
        // Only what the balance covers can be exchanged.
        assertEquals(listOf(true, false), exchange.pointsExchangeLiveData.value!!.map { it.exchangeEnable })

        exchange.exchangeProduct(exchange.pointsExchangeLiveData.value!!.first().id)
        waitFor { exchange.pointsNum.value == "0" }
        assertEquals("兑换成功", exchange.toast.value)
        exchange.exchangeProduct(exchange.pointsExchangeLiveData.value!!.first().id)
        waitFor { exchange.toast.value != "兑换成功" }
        assertEquals("兑换失败：金币不足", exchange.toast.value)

        val records = PointsRecordVm(FrogApp.frogAppInstance)
        records.init()
        waitFor { records.pointsRecordLiveData.value != null }
        assertEquals(listOf("翻译次数20次"), records.pointsRecordLiveData.value!!.map { it.name })
    }
}
