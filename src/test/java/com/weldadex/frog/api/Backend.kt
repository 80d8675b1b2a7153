package com.weldadex.frog.api

import android.os.Looper
import com.weldadex.frog.FrogApp
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.login.api.LoginApi
import com.weldadex.frog.login.api.LoginBean
import com.weldadex.frog.login.api.LoginRepository
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

/** Starts the backend stand-in and points the app at it (the frog.server setting). */
fun startBackend(): BackendServer = BackendServer.start().also { System.setProperty("frog.server", it.url()) }

/** A WeChat login saved the way LoginVm.loginByWx saves it; waits for the counts it then loads. */
fun loginByWx(code: String): LoginBean {
    val bean = LoginRepository(Retrofit2Helper.createService(LoginApi::class.java))
        .wxLogin(code, FrogApp.getChannelInfo()).blockingFirst().handleNonNull()
    AppUserInfoManager.saveUserInfo(bean.user?.nickname ?: "", bean.user?.avatar ?: "", bean.token ?: "", bean.inviteCode ?: "")
    waitFor { AppUserInfoManager.remainCountLiveData.value != null }
    return bean
}

fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
