/*
 * Shows the Compose login screen and drives WeChat and QQ sign-in from it. Both login buttons pass
 * through the same two gates: the stored privacy consent, then the view model's protocol checkbox.
 * A failed gate opens a dialog, and only when both pass does the SDK call start. WeChat results
 * come back through a WxLoginListener. QQ results come back through qqListener, which
 * onActivityResult also feeds. On success, the openId (plus the QQ token and profile) goes to
 * LoginVm, whose callback opens the main screen and finishes this activity. The tencent field is
 * shared by initThirdPartySDKs, handleQqLogin and the QQ listeners.
 */
package com.weldadex.frog.login.cp

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.weldadex.base.cp.CpBaseActivity
import com.weldadex.components.CommonConfirmDialog
import com.weldadex.components.OnlyConfirmDialog
import com.weldadex.components.PrivacyPolicyDialog
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.common.ConfigFrog
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.login.LoginVm
import com.weldadex.frog.utils.StatusBarUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.wx.WxHelper
import com.weldadex.frog.utils.wx.callback.WxLoginListener
import com.weldadex.frogcp.ui.theme.FrogTheme
import com.tencent.connect.UserInfo
import com.tencent.connect.common.Constants
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

class LoginActivityCp : CpBaseActivity() {

    /**
     * Stays null until initThirdPartySDKs runs; every use in this class goes through a safe call,
     * except the UserInfo construction inside the login callback.
     */
    private var tencent: Tencent? = null

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setStatusBarColorBlack(this)
        // Reading vm here triggers its lazy initializer, so the view model is created before
        // setContent first composes.
        XLog.e("LoginActivityCp onCreate:${vm}")

        // Creates the QQ and WeChat SDK clients only if the user already agreed to the privacy
        // policy on an earlier run; otherwise the first login tap shows the consent dialogs
        // instead.
        if (PreferenceUtil.get(PreferenceKey.USER_AGREE_PRIVACY.key, false)) {
            initThirdPartySDKs()
        }

        setContent {
            // These three flags are remembered across recomposition and each one decides whether
            // its dialog is drawn at the end of the Box; setting a flag to false removes that
            // dialog on the next recomposition.
            var showCommonDialog by remember { mutableStateOf(false) }
            var showAgreeDialog by remember { mutableStateOf(false) }
            var showPrivacyPolicyDialog by remember { mutableStateOf(false) }
            // The window size class is recomputed from this activity on recomposition and passed
            // to LoginScreen, so the layout can adapt to the current window width and height.
            val wsc = calculateWindowSizeClass(this@LoginActivityCp)
            FrogTheme(useDarkTheme = false, dynamicColor = false) {
                Scaffold(
                    snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
                    containerColor = Color.White
                ) { innerPadding ->
                    Box(
                        modifier = Modifier.padding(innerPadding),
                        contentAlignment = Alignment.TopStart
                    ) {
                        //主界面
                        LoginScreen(
                            vm,
                            wsc,
                            onSkipClick = {
                                finish()
                            },
                            onWxLoginClick = {
                                when {
                                    // Gate order matters: with no stored consent the common dialog
                                    // wins even if the checkbox is ticked; with consent but the
                                    // checkbox unticked the agree dialog shows; only consent plus
                                    // a ticked box reaches handleWxLogin.
                                    !PreferenceUtil.get(
                                        PreferenceKey.USER_AGREE_PRIVACY.key, false
                                    ) -> {
                                        showCommonDialog = true
                                    }

                                    // Comparing with != true treats a null LiveData value, meaning
                                    // never set, the same as an unticked box.
                                    vm.protocolAgreedLiveData.value != true -> {
                                        showAgreeDialog = true
                                    }

                                    else -> {
                                        handleWxLogin()
                                    }
                                }

                            },
                            onQqLoginClick = {
                                when {
                                    // Same two gates as the WeChat button, in the same order,
                                    // ending in handleQqLogin instead.
                                    !PreferenceUtil.get(
                                        PreferenceKey.USER_AGREE_PRIVACY.key, false
                                    ) -> {
                                        showCommonDialog = true
                                    }

                                    vm.protocolAgreedLiveData.value != true -> {
                                        showAgreeDialog = true
                                    }

                                    else -> {
                                        handleQqLogin()
                                    }
                                }
                            },
                            onPrivacyClick = {
                                RouterManager.goWebWewCp(
                                    this@LoginActivityCp,
                                    "https://app.example/policy/privacy.html"
                                )
                            },
                            onServiceClick = {
                                RouterManager.goWebWewCp(
                                    this@LoginActivityCp,
                                    "https://app.example/policy/agreement.html"
                                )
                            }
                        )
                        //初次安装显示对话框
                        if (showCommonDialog) {
                            // stringResource must be called inside composition, so the texts are
                            // resolved here while the dialog is shown rather than in the click
                            // lambdas.
                            val title = stringResource(R.string.login_warm_tip)
                            val content = stringResource(R.string.permission_manage_privacy)
                            // Confirming swaps this dialog for the full privacy policy dialog in
                            // one recomposition; dismissing just closes it, and consent stays
                            // unsaved.
                            CommonConfirmDialog(
                                title = title,
                                content = content,
                                onConfirm = {
                                    showCommonDialog = false
                                    showPrivacyPolicyDialog = true
                                },
                                onDismissRequest = {
                                    showCommonDialog = false

                                })
                        }
                        // Agreeing initialises WxHelper and saves the consent flag, so the next
                        // login tap passes the first gate; disagreeing only closes the dialog and
                        // leaves the flag false.
                        if (showPrivacyPolicyDialog) {
                            PrivacyPolicyDialog(
                                agreePrivacy = {
                                    WxHelper.initData(FrogApp.Companion.getFrogAppInstance(), ConfigFrog.WX_APP_ID)
                                    //记录同意
                                    PreferenceUtil.save(PreferenceKey.USER_AGREE_PRIVACY.key, true)
                                    showPrivacyPolicyDialog = false
                                },
                                disagreePrivacy = {
                                    showPrivacyPolicyDialog = false
                                },
                                onToWebPage = { url: String, flag: Boolean ->
                                    RouterManager.goWebWewCp(
                                        this@LoginActivityCp,
                                        url,
                                        flag
                                    )
                                }
                            )
                        }
                        //登录同意对话框
                        if (showAgreeDialog) {
                            val content = stringResource(R.string.login_agree_content)
                            // This dialog only informs the user; confirming closes it without
                            // ticking the protocol checkbox for them.
                            OnlyConfirmDialog(
                                content = content,
                                onConfirm = {
                                    showAgreeDialog = false
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Created lazily on first access through the base class's getViewModel, then reused for the
     * lifetime of this activity instance.
     */
    internal val vm: LoginVm by lazy {
        getViewModel(LoginVm::class.java)
    }

    /**
     * 初始化第三方
     */
    private fun initThirdPartySDKs() {
        // Builds the QQ SDK client with the application instance and the app's file provider;
        // handleQqLogin and the listeners reuse this instance.
        tencent = Tencent.createInstance(
            "YOUR_QQ_APP_ID",
            FrogApp.Companion.getFrogAppInstance(),
            FrogApp.fileProvider()
        )
        WxHelper.initData(FrogApp.Companion.getFrogAppInstance(), ConfigFrog.WX_APP_ID)
    }

    /**
     * 处理微信登录
     */
    private fun handleWxLogin() {
        // Returns before showLoading, so a missing WeChat app shows a toast without leaving a
        // loading indicator on screen.
        if (!WxHelper.isWechatInstalled()) {
            showToast("未检测到微信，请先安装微信。")
            return
        }
        showLoading()
        WxHelper.login(object : WxLoginListener {
            override fun onSucceed(openId: String, nickname: String) {
                XLog.e("LoginActivityCp onSucceed:$vm")
                // The lambda runs only when LoginVm reports that the backend login finished; it
                // then opens the main screen and closes this activity so back does not return to
                // login.
                vm.loginByWx(openId) {
                    RouterManager.goMain(
                        this@LoginActivityCp
                    )
                    finish()
                }
            }

            // The code passed in is the WeChat helper's failure code; it is logged and the user
            // only sees a generic failure toast.
            override fun onFailed(code: Int) {
                hideLoading()
                XLog.e("LoginActivityCp: 微信登录失败：$code")
                showToast("登录失败")
            }
        })

    }

    /**
     * 处理qq登录
     */
    private fun handleQqLogin() {
        showLoading()
        // Marks the user's permission as granted in the Tencent SDK before login; the privacy gate
        // in onQqLoginClick has already been passed at this point.
        Tencent.setIsPermissionGranted(true)
        // Passes "all" as the permission scope and qqListener as the callback; the SDK result
        // arrives either directly or via onActivityResult below.
        tencent?.login(this@LoginActivityCp, "all", qqListener, true)
    }

    /**
     * Kept as one field so that login, onActivityResult and Tencent.onActivityResultData all use
     * the same listener instance.
     */
    private val qqListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            XLog.i("LoginActivityCp: onComplete:")
            when (response) {
                is JSONObject -> {
                    try {
                        // optString returns an empty string for a missing key, so the empty checks
                        // below also catch a response without a token or expiry.
                        val expiresIn = response.optString("expires_in")
                        val uOpenId = response.optString("openid")
                        val accessToken = response.optString("access_token")
                        if (!accessToken.isNullOrEmpty() && !expiresIn.isNullOrEmpty()) {
                            // Setting the token and openId on the client is what lets the UserInfo
                            // request below build an authorised qqToken.
                            tencent?.setAccessToken(accessToken, expiresIn)
                            tencent?.openId = uOpenId
                            val qqUserInfoListener = object : DefaultUiListener() {
                                // A failed profile fetch still logs in, using only openId and
                                // token, so the user reaches the main screen without nickname or
                                // avatar.
                                override fun onError(p0: UiError) {
                                    XLog.e("LoginActivityCp: get onError: $p0")
                                    vm.loginByQQ(uOpenId, accessToken) {
                                        RouterManager.goMain(
                                            this@LoginActivityCp,
                                            0
                                        )
                                        finish()
                                    }
                                }

                                override fun onComplete(p0: Any) {
                                    XLog.e("LoginActivityCp: get qq user info onComplete: $p0")
                                    if (p0 is JSONObject) {
                                        // Missing fields give empty strings, which are passed to
                                        // loginByQQ unchanged.
                                        val uNickName = p0.optString("nickname")
                                        val uAvatar = p0.optString("figureurl_qq_2")
                                        vm.loginByQQ(uOpenId, accessToken, uNickName, uAvatar) {
                                            RouterManager.goMain(
                                                this@LoginActivityCp,
                                                0
                                            )
                                            finish()
                                        }
                                    } else {
                                        XLog.e("LoginActivityCp: get qq user info failed: $p0")
                                        vm.loginByQQ(uOpenId, accessToken) {
                                            RouterManager.goMain(
                                                this@LoginActivityCp,
                                                0
                                            )
                                            finish()
                                        }
                                    }
                                }

                                // A cancelled profile fetch starts no login, and nothing is shown
                                // to the user.
                                override fun onCancel() {

                                }
                            }
                            // Runs only after setAccessToken and openId have been assigned above;
                            // the profile result arrives in qqUserInfoListener.
                            UserInfo(this@LoginActivityCp, tencent!!.qqToken).getUserInfo(
                                qqUserInfoListener
                            )
                        } else {
                            showToast("登录失败")
                        }
                    } catch (e: Exception) {
                        showToast("登录失败")
                    }
                }

                else -> {
                    showToast("登录失败")
                }
            }
        }

        // Error, cancel and warning all hide the loading indicator and only write to the log; no
        // toast is shown for them.
        override fun onError(p0: UiError) {
            hideLoading()
            XLog.e("LoginActivityCp: error: $p0")
        }

        override fun onCancel() {
            hideLoading()
            XLog.i("LoginActivityCp: onCancel")
        }

        override fun onWarning(p0: Int) {
            hideLoading()
            XLog.w("LoginActivityCp: onWarning: $p0")
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the QQ login request code are forwarded; the SDK parses the data and
        // then calls qqListener.
        if (requestCode == Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
        }
    }
}
