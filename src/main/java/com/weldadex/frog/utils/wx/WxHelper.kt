package com.weldadex.frog.utils.wx

import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.weldadex.frog.utils.wx.bean.WechatPayBean
import com.weldadex.frog.utils.wx.callback.WxLoginListener
import com.weldadex.frog.utils.wx.callback.WxPayListener
import com.weldadex.frog.utils.wx.callback.WxReqBackListener
import com.weldadex.frog.utils.wx.wxapi.WXEntryActivity
import com.weldadex.frog.utils.wx.wxapi.WXPayEntryActivity

/**
 * WeChat SDK entry: registers the app, sends login, pay and withdraw requests, and hands WeChat's
 * answers (WXEntryActivity, WXPayEntryActivity) back to the listeners.
 */
object WxHelper {
    private var api: IWXAPI? = null
    var wxReqBackListener: WxReqBackListener? = null

    fun initData(context: Context, appId: String) {
        api = WXAPIFactory.createWXAPI(context.applicationContext, appId, true).also {
            it.registerApp(appId)
        }
    }

    fun isWechatInstalled(): Boolean = api?.isWXAppInstalled == true

    fun login(listener: WxLoginListener) {
        WXEntryActivity.setWxLoginListener(listener)
        api?.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "frog_login"
        })
    }

    fun pay(bean: WechatPayBean, extData: String?, listener: WxPayListener) {
        WXPayEntryActivity.setWxPayListener(listener)
        api?.sendReq(PayReq().apply {
            appId = bean.appid
            partnerId = bean.partnerid
            prepayId = bean.prepayid
            nonceStr = bean.noncestr
            timeStamp = bean.timestamp
            packageValue = "Sign=WXPay"
            sign = bean.sign
            this.extData = extData
        })
    }

    /**
     * The merchant transfer to the user's wallet, opened in WeChat with the server's parameters.
     */
    fun supportWithdrawAPI(): Boolean = (api?.wxAppSupportAPI ?: 0) >= Build.OPEN_BUSINESS_VIEW_SDK_INT

    fun withdraw(params: String) {
        api?.sendReq(WXOpenBusinessView.Req().apply {
            businessType = "requestMerchantTransfer"
            query = params
        })
    }

    fun handleResponse(intent: Intent, handler: IWXAPIEventHandler) {
        api?.handleIntent(intent, handler)
    }
}
