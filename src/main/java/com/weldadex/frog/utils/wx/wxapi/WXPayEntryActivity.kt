/*
 * Receives WeChat pay results by handing its intent to WxHelper.handleResponse and reporting the
 * PayResp outcome to a static WxPayListener. A code of 0 calls onSucceed, while -1 and -2 call
 * onFailed; each passes extData, with null turned into an empty string. The activity finishes
 * after each response, and onDestroy then clears the listener, so a listener must be set again
 * before every payment.
 */
package com.weldadex.frog.utils.wx.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.weldadex.frog.utils.wx.WxHelper
import com.weldadex.frog.utils.wx.callback.WxPayListener
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Requests reaching this activity are ignored.
     */
    override fun onReq(baseReq: BaseReq) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxHelper.handleResponse(getIntent(), this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        WxHelper.handleResponse(intent, this)
    }

    override fun onResp(baseResp: BaseResp?) {
        baseResp?.apply {
            baseResp as PayResp
            val hasWxPayListener = wxPayListener != null
            // errCode 0：成功 -1：错误 -2：用户取消
            when (baseResp.errCode) {
                // Codes other than 0, -1 and -2 notify no listener, but the activity still
                // finishes.
                0 ->  if (hasWxPayListener) wxPayListener?.onSucceed(baseResp.extData.orEmpty())//支付成功
                -1 ->  if (hasWxPayListener) wxPayListener?.onFailed(-1, baseResp.extData.orEmpty())//支付失败
                -2 ->  if (hasWxPayListener) wxPayListener?.onFailed(-2, baseResp.extData.orEmpty())//用户取消
            }
        }
        finish()//关闭当前页面
    }


    override fun onDestroy() {
        // Clears the listener so it is not kept past this payment screen; the next payment must
        // call setWxPayListener again.
        wxPayListener = null
        super.onDestroy()
    }

    companion object {

        private var wxPayListener: WxPayListener? = null

        fun setWxPayListener(wxPayListener: WxPayListener?) {
            WXPayEntryActivity.wxPayListener = wxPayListener
        }
    }
}
