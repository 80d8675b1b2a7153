/*
 * Wraps the login repository's unregister and logout requests; both clear the local user session,
 * but unregister only clears it when the request succeeds.
 */
package com.weldadex.frog.setting.more.cp

import android.app.Application
import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.login.api.LoginApi
import com.weldadex.frog.login.api.LoginRepository

class MoreVm(application: Application) :
    CBaseViewModel(application) {
    private val loginRepository = LoginRepository(Retrofit2Helper.createService(LoginApi::class.java))


    /**
     * On any exception it shows the message as a toast, returns false and leaves the session
     * untouched.
     */
    suspend fun unregister(): Boolean {
        try {
            loginRepository.unregister()
            AppUserInfoManager.logout()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(e.message)
            return false
        }
    }

    suspend fun logout() {
        try {
            loginRepository.logout()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even when the server call throws, so local logout always happens.
            AppUserInfoManager.logout()
        }
    }
}
