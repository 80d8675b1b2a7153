/*
 * Builds the help screen that sends the user out to external chat and payment apps. In
 * onActivityCreated, initWxService first decides whether the WeChat customer-service row is
 * visible, then click listeners are wired on the binding, and checkSubscribe finally picks the
 * llAlipayEntry description from the member state held by AppUserInfoManager. The two
 * customer-service rows also report the contact to the backend through HelpRepository, whose Rx
 * call runs on the io scheduler and is only logged on the main thread.
 */
package com.weldadex.frog.setting.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.common.ConfigFrog
import com.weldadex.frog.databinding.HelpInfoFragmentBinding
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.setting.about.api.HelpApi
import com.weldadex.frog.setting.about.api.HelpRepository
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.XLog
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HelpInfoFragment : CBaseFragment() {

    /**
     * Inflated once on first access and reused, so onCreateView and every listener share the same
     * view tree; it is inflated without a parent and attached through the returned root.
     */
    private val binding: HelpInfoFragmentBinding by lazy {
        HelpInfoFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Built when the fragment object is constructed; only the llKefu and llWxKefu listeners use
     * it.
     */
    private val repository = HelpRepository(Retrofit2Helper.createService(HelpApi::class.java))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initWxService()
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.apply {
            llQqEntry.setOnClickListener {
                // The intent has only this URI as data and no action, so it resolves only if an
                // installed app claims the mqqopensdkapi scheme.
                val qqGroupUrl =
                    "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_QQ_GROUP_KEY"
                val intent = Intent().apply {
                    data = Uri.parse(qqGroupUrl)
                }
                // Any exception from the launch, including ActivityNotFoundException when nothing
                // handles the scheme, is shown as the app not being installed.
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    ToastUtil.makeToast("您还没有安装QQ，请先安装软件")
                }
            }
            llWxEntry.setOnClickListener {
                // Null when the package has no launcher activity, in which case component stays
                // null and the MAIN/LAUNCHER intent is resolved implicitly instead of targeting
                // that app.
                val launchIntentForPackage =
                    requireActivity().packageManager.getLaunchIntentForPackage("com.tencent.mm")

                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = launchIntentForPackage?.component
                // The app name is placed on the clipboard before the launch, so it is there once
                // the other app opens; a clipboard or launch failure ends in the same toast.
                try {
                    (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                        ClipData.newPlainText(getString(R.string.app_name), getString(R.string.app_name))
                    )
                    startActivity(intent)
                } catch (e: Exception) {
                    ToastUtil.makeToast("您还没有安装微信，请先安装软件")
                }
            }
            llAlipayEntry.setOnClickListener {
                // Any exception from the package lookup or the start is caught and ignored,
                // leaving the screen unchanged.
                try {
                    val pm = requireContext().packageManager
                    val intent = pm.getLaunchIntentForPackage("com.eg.android.AlipayGphone")
                    requireContext().startActivity(intent)
                } catch (e: java.lang.Exception) {
                }
            }
            llKefu.setOnClickListener {
                val qqUrl = "mqqwpa://im/chat?chat_type=wpa&version=1&uin=123456789"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // requestHelp is only sent after startActivity returns, so a launch that throws
                // reports nothing to the server.
                try {
                    startActivity(intent)
                    // Arguments are the channel name and a fixed "1"; the response is only logged.
                    repository.requestHelp("qq", "1")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            XLog.e("llWxEntry $it")
                        }, {
                            XLog.e("llWxEntry error $it")
                        })
                } catch (e: Exception) {
                    ToastUtil.makeToast("您还没有安装QQ，请先安装软件")
                }
            }
            // The version text is the label resource followed by a fixed string.
            tvVersion.text = (getString(R.string.mine_feedback_version) + "10.3.0")
            llWxKefu.setOnClickListener {
                // A new API object is created on each tap with the configured app id; the request
                // carries the corp id and the customer-service URL.
                val wxApi = WXAPIFactory.createWXAPI(context, ConfigFrog.WX_APP_ID)
                val req = WXOpenCustomerServiceChat.Req().apply {
                    this.corpId = "YOUR_CORP_ID"
                    this.url =
                        "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                }
                // The backend report runs whatever sendReq returns, since its result is not
                // checked.
                wxApi.sendReq(req)
                repository.requestHelp("wechat", "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        XLog.e("llQqEntry $it")
                    }, {
                        XLog.e("llQqEntry error$it")
                    })
            }
        }
        checkSubscribe()
    }

    // Show the WeChat customer service entry only when the installed WeChat supports it
    private fun initWxService() {
        // The installed app's wxAppSupportAPI is compared with this minimum: at or above it
        // llWxView is shown, below it the row is GONE and takes no space.
        val minVersion = 671090490
        if (WXAPIFactory.createWXAPI(context, ConfigFrog.WX_APP_ID).wxAppSupportAPI >= minVersion
        ) {
            binding.llWxView.visibility = View.VISIBLE
        } else {
            binding.llWxView.visibility = View.GONE
        }
    }

    /**
     * Called last in onActivityCreated, so the text reflects membership only at that moment and is
     * not refreshed while the screen stays open.
     */
    private fun checkSubscribe() {
        binding.apply {
            if (AppUserInfoManager.isSubscribeMember()) {
                tvSs.text = getText(R.string.help_alipay_desc_subscribe)
            } else {
                tvSs.text = getText(R.string.help_alipay_desc)
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, since the fragment reads nothing from a Bundle.
         */
        fun newInstance() = HelpInfoFragment()
    }
}
