/*
 * Logs a user in through WeChat or QQ and tracks whether the user agreed to the protocol. Each
 * login method shows loading and calls LoginRepository on the io scheduler, then switches to the
 * main thread. There it drops responses with null data after a toast, saves the user fields
 * through AppUserInfoManager and runs the caller's success callback. The subscription is passed to
 * addDisposable.
 */
package com.weldadex.frog.login

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.FrogApp
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.login.api.LoginApi
import com.weldadex.frog.login.api.LoginRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginVm(application: Application) : CBaseViewModel(application) {

    /**
     * Starts false; the agreement checkbox flips it through toggleChecked.
     */
    val protocolAgreedLiveData = MutableLiveData(false)

    private val repository = LoginRepository(Retrofit2Helper.createService(LoginApi::class.java))

    /**
     * openId is forwarded to the repository, which sends it under the key "code".
     */
    fun loginByWx(openId: String, success: () -> Unit) {
        showLoading()
        addDisposable(
            repository.wxLogin(
                openId, FrogApp.getChannelInfo()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter {
                    // Loading is hidden here for every emitted response, whether or not it passes,
                    // so the success branch needs no separate hide call.
                    hideLoading()
                    return@filter if (it.data != null) {
                        true
                    } else {
                        // A response without data is swallowed here, so neither subscribe's
                        // success branch nor the success callback runs.
                        showToast("服务器忙，请稍等15秒后再次登录～")
                        false
                    }
                }
                .subscribe({
                    // Null user fields are stored as empty strings.
                    it.data?.let { bean ->
                        AppUserInfoManager.saveUserInfo(
                            bean.user?.nickname ?: "",
                            bean.user?.avatar ?: "",
                            bean.token ?: "",
                            bean.inviteCode ?: "",
                        )
                    }

                    // Runs only after the user info is saved.
                    success.invoke()
                }, {
                    // Errors hide the loading indicator and show a toast; success is not invoked.
                    hideLoading()
                    showToast("登录失败，请检查网络后重试～")
                }
                )
        )
    }

    /**
     * nickname and avatar go into the request body only when non-null.
     */
    fun loginByQQ(openId: String, accessToken: String, nickname: String? = null, avatar: String? = null, success: () -> Unit) {
        showLoading()
        addDisposable(
            repository.qqLogin(
                openId, accessToken, nickname, avatar, FrogApp.getChannelInfo()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter {
                    hideLoading()
                    return@filter if (it.data != null) {
                        true
                    } else {
                        showToast("服务器忙，请稍等15秒后再次登录～")
                        false
                    }
                }
                .subscribe({
                    it.data?.let { bean ->
                        AppUserInfoManager.saveUserInfo(
                            bean.user?.nickname ?: "",
                            bean.user?.avatar ?: "",
                            bean.token ?: "",
                            bean.inviteCode ?: "",
                        )
                    }

                    success.invoke()
                }, {
                    hideLoading()
                    showToast("登录失败，请检查网络后重试～")
                }
                )
        )
    }

    /**
     * postValue queues the change for the main thread, so protocolAgreed read right afterwards may
     * still return the previous value.
     */
    fun toggleChecked() {
        if (protocolAgreedLiveData.value == true) {
            protocolAgreedLiveData.postValue(false)
        } else {
            protocolAgreedLiveData.postValue(true)
        }
    }

    /**
     * A null value counts as not agreed.
     */
    fun protocolAgreed() = protocolAgreedLiveData.value == true
}
