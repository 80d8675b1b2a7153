/*
 * Drives the login screen, which offers QQ login, WeChat login and a skip button. Each ends by
 * opening the main screen through RouterManager.goMain and finishing the host activity. Both
 * sign-in buttons must first pass protocolNotAccepted, which checks the stored privacy-agreement
 * flag and then the view model's checkbox state. Without the flag, it leads to TipDialogFragment,
 * and agreeing there creates the SDK clients and saves the flag. A QQ result arrives at listener
 * through onActivityResult; listener stores the token, fetches the QQ profile and calls
 * vm.loginByQQ. WeChat results go from WxHelper to vm.loginByWx.
 */
package com.weldadex.frog.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.common.ConfigFrog
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.databinding.FragmentLoginBinding
import com.weldadex.frog.splash.TipDialogFragment
import com.weldadex.frog.splash.WebActivity
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.frog.utils.StatusBarUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.wx.WxHelper
import com.weldadex.frog.utils.wx.callback.WxLoginListener
import com.tencent.connect.UserInfo
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class LoginFragment : CBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = LoginFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Inflated on first access in onCreateView and kept for the fragment's lifetime, so every
     * later access sees the same view tree.
     */
    private val binding: FragmentLoginBinding by lazy {
        FragmentLoginBinding.inflate(layoutInflater)
    }
    internal val vm: LoginVm by lazy { getViewModel(LoginVm::class.java) }

    /**
     * Created only once privacy is agreed, either in onViewCreated from the saved flag or in the
     * agree handler of showPrivacy.
     */
    private var tencent: Tencent? = null

    /**
     * Receives the QQ authorization result, handed over by Tencent.onActivityResultData in
     * onActivityResult; every callback first hides the loading shown by the QQ click.
     */
    private val listener = object : IUiListener {
        override fun onComplete(p0: Any?) {
            hideLoading()
            XLog.i("LoginFragment: onComplete:")
            if (p0 !is JSONObject) {
                showToast("登录失败")
                return
            }
            try {
                val expire = p0.optString("expires_in")
                val openId = p0.optString("openid")
                val accessToken = p0.optString("access_token")
                // optString returns an empty string for a missing key, so a missing token or
                // expiry ends here with the failure toast; openId is not checked.
                if (accessToken.isNullOrEmpty() || expire.isEmpty()) {
                    showToast("登录失败")
                    return
                }

                // The token and openId must be on the client before UserInfo reads tencent.qqToken
                // below.
                tencent?.setAccessToken(accessToken, expire)
                tencent?.setOpenId(openId)

                // Profile request callback: on error or a non-JSON reply it still logs in with
                // only openId and token; cancel does nothing.
                val callback = object : DefaultUiListener() {

                    override fun onError(e: UiError) {
                        XLog.e("LoginFragment: get onError: $e")
                        vm.loginByQQ(openId, accessToken) {
                            RouterManager.goMain(requireActivity(), 0)
                            this@LoginFragment.activity?.finish()
                        }
                    }

                    override fun onCancel() {}

                    override fun onComplete(response: Any) {
                        XLog.e("LoginFragment: get qq user info onComplete: $response")
                        if (response !is JSONObject) {
                            XLog.e("LoginFragment: get qq user info failed: $response")
                            vm.loginByQQ(openId, accessToken) {
                                RouterManager.goMain(requireActivity(), 0)
                                this@LoginFragment.activity?.finish()
                            }
                            return
                        }
                        // Missing fields come back as empty strings and are passed to loginByQQ as
                        // they are.
                        val nickname = response.optString("nickname")
                        val avatar = response.optString("figureurl_qq_2")
                        vm.loginByQQ(openId, accessToken, nickname, avatar) {
                            RouterManager.goMain(requireActivity(), 0)
                            this@LoginFragment.activity?.finish()
                        }
                    }
                }
                val info = UserInfo(requireActivity(), tencent!!.qqToken)
                info.getUserInfo(callback)
            } catch (e: Exception) {
                showToast("登录失败")
            }
        }

        // Cancel, warning and error only hide loading and log; no toast is shown.
        override fun onCancel() {
            hideLoading()
            XLog.i("LoginFragment: onCancel")
        }

        override fun onWarning(p0: Int) {
            hideLoading()
            XLog.w("LoginFragment: onWarning: $p0")
        }

        override fun onError(p0: UiError) {
            hideLoading()
            XLog.e("LoginFragment: error: $p0")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 设置状态栏颜色
        StatusBarUtil.setStatusBarColorBlack(requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vm = vm
        binding.lifecycleOwner = this

        // When agreement was saved earlier, both SDKs are set up at once; otherwise setup waits
        // for the agree click in showPrivacy.
        if (PreferenceUtil.get(PreferenceKey.USER_AGREE_PRIVACY.key, false)) {
            // 隐私协议已同意
            // 初始化三方SDK
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", FrogApp.frogAppInstance, FrogApp.fileProvider())
            WxHelper.initData(FrogApp.frogAppInstance, ConfigFrog.WX_APP_ID)
        }

        bindEvent()
    }


    /**
     * Only this request code is forwarded to listener; results of other requests are not handled
     * here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // QQ登录请求码
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener)
        }
    }

    private fun bindEvent() {
        // qq登录
        binding.llLoginQq.setOnClickListener {
            if (protocolNotAccepted()) return@setOnClickListener
            showLoading()
            // Reached only after protocolNotAccepted returned false, so the user has agreed and
            // ticked the checkbox.
            Tencent.setIsPermissionGranted(true)
            // The result comes back through onActivityResult to listener, not directly to this
            // call.
            tencent?.login(this@LoginFragment, "all", listener, true)
        }
        // 微信登录
        binding.llLoginWx.setOnClickListener {
            if (protocolNotAccepted()) return@setOnClickListener
            // Checked before showLoading so that no spinner is left running when WeChat is
            // missing.
            if (!WxHelper.isWechatInstalled()) {
                showToast("未检测到微信，请先安装微信。")
                return@setOnClickListener
            }
            showLoading()
            WxHelper.login(object : WxLoginListener {
                override fun onSucceed(openId: String, nickname: String) {
                    hideLoading()
                    XLog.e("onSucceed: $openId, $nickname")
                    // Only openId is sent to the view model; nickname is used only in the log
                    // line.
                    vm.loginByWx(openId) {
                        RouterManager.goMain(requireContext())
                        this@LoginFragment.activity?.finish()
                    }
                }

                override fun onFailed(code: Int) {
                    hideLoading()
                    XLog.e("LoginFragment: 微信登录失败：$code")
                    showToast("登录失败")
                }
            })
        }
        // 跳过
        binding.tvLoginSkip.setOnClickListener {
            // Skip bypasses both agreement checks.
            RouterManager.goMain(requireActivity(), 0)
            this@LoginFragment.activity?.finish()
        }
        // 勾选图标
        binding.ivProtocol.setOnClickListener {
            // Icon and text toggle the same view-model state that protocolAgreed reads.
            vm.toggleChecked()
        }
        // 勾选文字
        binding.llProtocol.setOnClickListener {
            vm.toggleChecked()
        }
        // 隐私文案
        binding.tvPrivacy.setOnClickListener {
            RouterManager.goWebWew(requireContext(), "https://docs.example/privacy.html")
        }
        // 协议文案
        binding.tvService.setOnClickListener {
            RouterManager.goWebWew(requireContext(), "https://docs.example/service.html")
        }
    }

    /**
     * 打开web界面
     */
    private fun goWebView(url: String) {
        // The URL travels to WebActivity under the "web_url_link" extra.
        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("web_url_link", url)
        startActivity(intent)
    }

    /**
     * 是否未接受协议
     */
    private fun protocolNotAccepted(): Boolean {
        // Two gates in order: the saved agreement flag, then the checkbox; true means the caller's
        // click handler returns without logging in.
        if (!PreferenceUtil.get(PreferenceKey.USER_AGREE_PRIVACY.key, false)) {
            // 需要用户确认隐私政策
            DialogUtil.showDialog(requireActivity(), getString(R.string.permission_manage_login_privacy), {
                // 确认
                showPrivacy()
            }, {
                // 取消
            })
            // Returns true even while the dialog is open, so after agreeing the user must tap the
            // login button again.
            return true
        }
        if (!vm.protocolAgreed()) {
            showToast("请阅读并勾选同意《服务协议》与《隐私协议》")
            return true
        }
        return false
    }

    // 隐私协议
    private fun showPrivacy() {
        val tipDialogFragment = TipDialogFragment.newInstance()
        tipDialogFragment.setEventListener(object : TipDialogFragment.OnEventListener {
            override fun onServiceProtocolClick() {
                goWebView("https://docs.example/service.html")
            }

            override fun onPrivacyProtocolClick() {
                goWebView("https://docs.example/privacy.html")
            }

            // Creates the clients before saving the flag, so the next click passes the first gate;
            // the checkbox is still required.
            override fun onAgreeClick() {
                // 同意
                tencent = Tencent.createInstance("YOUR_QQ_APP_ID", FrogApp.frogAppInstance, FrogApp.fileProvider())
                // 初始化微信sdk
                WxHelper.initData(FrogApp.frogAppInstance, ConfigFrog.WX_APP_ID)
                showToast(R.string.permission_manage_login_privacy_success)
                PreferenceUtil.save(PreferenceKey.USER_AGREE_PRIVACY.key, true)

                tipDialogFragment.dismiss()
            }

            // Leaves the flag unset, so the next login click asks again.
            override fun onDisagreeClick() {
                tipDialogFragment.dismiss()
            }
        })
        // Shown with childFragmentManager, so the dialog belongs to this fragment.
        tipDialogFragment.show(childFragmentManager, "tip")
    }

}
