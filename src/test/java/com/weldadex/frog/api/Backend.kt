package com.weldadex.frog.api

import android.os.Looper
import com.weldadex.frog.FrogApp
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.login.LoginVm
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

/** Starts the backend stand-in and points the app at it (the frog.server setting). */
fun startBackend(): BackendServer = BackendServer.start().also { System.setProperty("frog.server", it.url()) }

/** A WeChat login through LoginVm; waits for the user info it saves and the counts it then loads. */
fun loginByWx(code: String) {
    var done = false
    LoginVm(FrogApp.frogAppInstance).loginByWx(code) { done = true }
    waitFor { done && AppUserInfoManager.remainCountLiveData.value != null }
}

fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
