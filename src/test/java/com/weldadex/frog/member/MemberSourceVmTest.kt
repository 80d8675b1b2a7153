package com.weldadex.frog.member

import com.weldadex.frog.FrogApp
import com.weldadex.frog.api.loginByWx
import com.weldadex.frog.api.startBackend
import com.weldadex.frog.api.waitFor
import com.weldadex.frog.room.SettingValueHelper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MemberSourceVmTest {
    private val server = startBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun aUserWithTimesSwitchesToTheTencentPlatformButDeepLNeedsABoundAccount() {
        val vm = MemberSourceVm(FrogApp.frogAppInstance)
        vm.initData()
        waitFor { vm.translateLiveData.value != null && vm.ocrLiveData.value != null }
        vm.selectTranslatePlatform(MemberPlatformVhModel(MemberPlatform.TX))
        // Logged out there are no remaining times and no own account.
        assertFalse(vm.isSupportChange())

        loginByWx("wx-member-source")
        assertTrue(vm.isSupportChange())
        vm.selectTranslatePlatform(MemberPlatformVhModel(MemberPlatform.DEEPL))
        assertFalse(vm.isSupportChange())

        vm.selectTranslatePlatform(MemberPlatformVhModel(MemberPlatform.TX))
        vm.saveChange()
        waitFor { SettingValueHelper.memberTranslatePlatform == MemberPlatform.TX }
    }
}
