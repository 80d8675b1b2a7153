/*
 * Receives WeChat SDK callbacks for login and share by handing each incoming intent, with itself
 * as the event handler, to WxHelper.handleResponse. onResp maps the response errCode onto the
 * login and share listeners kept in the companion object, so callers set those before starting a
 * WeChat flow. A successful SendAuth.Resp goes to the login listener, and any other success goes
 * to the share listener. Incoming requests are forwarded to WxHelper.wxReqBackListener. The
 * activity finishes after each response or request.
 */
package com.weldadex.frog.utils.wx.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.wx.WxHelper
import com.weldadex.frog.utils.wx.callback.WxLoginListener
import com.weldadex.frog.utils.wx.callback.WxShareListener
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Url

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    interface WxApi {
        @GET
        fun getOpenId(@Url url: String): Observable<Any>
        @GET
        fun getUserInfo(@Url url: String): Observable<Any>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        XLog.e("WXEntryActivity onCreate: intent=$intent")
        // The catch means a malformed launch intent only logs, but the activity is then left open
        // because finish is reached only from onResp or onReq.
        try {
            WxHelper.handleResponse(intent, this)
        } catch (e: Exception) {
            XLog.e("WXEntryActivity onCreate: error=${e.message}")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        XLog.e("WXEntryActivity onNewIntent: intent=$intent")
        // setIntent comes first so that getIntent returns this newest intent rather than the one
        // that first created the activity.
        setIntent(intent)
        WxHelper.handleResponse(intent, this)
    }

    override fun onResp(baseResp: BaseResp?) {
        XLog.e("WXEntryActivity onResp: errCode=${baseResp?.errCode}, type=${baseResp?.type}")
        // The listeners are static and are not cleared here, so a failure is reported to whichever
        // listeners are currently set, whether the flow was a login or a share.
        baseResp?.apply {
            val hasWxLoginListener = wxLoginListener != null
            val hasWxShareListener = wxShareListener != null
            XLog.e("WXEntryActivity hasWxLoginListener=$hasWxLoginListener, hasWxShareListener=$hasWxShareListener")
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_AUTH_DENIED ->  {                //授权失败
                    if (hasWxLoginListener) wxLoginListener?.onFailed(BaseResp.ErrCode.ERR_AUTH_DENIED)
                    if (hasWxShareListener) wxShareListener?.onFailed(BaseResp.ErrCode.ERR_AUTH_DENIED)
                }
                BaseResp.ErrCode.ERR_BAN ->  {                //签名错误
                    if (hasWxLoginListener) wxLoginListener?.onFailed(BaseResp.ErrCode.ERR_BAN)
                    if (hasWxShareListener) wxShareListener?.onFailed(BaseResp.ErrCode.ERR_BAN)
                }
                BaseResp.ErrCode.ERR_COMM ->  {                //一般错误
                    if (hasWxLoginListener) wxLoginListener?.onFailed(BaseResp.ErrCode.ERR_COMM)
                    if (hasWxShareListener) wxShareListener?.onFailed(BaseResp.ErrCode.ERR_COMM)
                }
                // SendAuth.Resp marks an auth result; any other response type with ERR_OK is
                // treated as a share success.
                BaseResp.ErrCode.ERR_OK ->                 //分享成功 或 授权成功
                    if (baseResp is SendAuth.Resp) {
                        val code = baseResp.code
                        if (hasWxLoginListener) wxLoginListener?.onSucceed(code!!, "")
                    } else {
                        if (hasWxShareListener) wxShareListener?.onSucceed()
                    }
                BaseResp.ErrCode.ERR_SENT_FAILED ->  {                //发送失败
                    if (hasWxLoginListener) wxLoginListener?.onFailed(BaseResp.ErrCode.ERR_SENT_FAILED)
                    if (hasWxShareListener) wxShareListener?.onFailed(BaseResp.ErrCode.ERR_SENT_FAILED)
                }
                BaseResp.ErrCode.ERR_UNSUPPORT ->  {                //不支持的错误
                    if (hasWxLoginListener) wxLoginListener?.onFailed(BaseResp.ErrCode.ERR_UNSUPPORT)
                    if (hasWxShareListener) wxShareListener?.onFailed(BaseResp.ErrCode.ERR_UNSUPPORT)
                }
                BaseResp.ErrCode.ERR_USER_CANCEL ->  {                //用户取消
                    if (hasWxLoginListener) wxLoginListener?.onFailed(BaseResp.ErrCode.ERR_USER_CANCEL)
                    if (hasWxShareListener) wxShareListener?.onFailed(BaseResp.ErrCode.ERR_USER_CANCEL)
                }
            }
        }
        XLog.e("WXEntryActivity onResp: finish111")
        // finish runs even when baseResp is null or its errCode matches no branch, which then
        // notifies no listener.
        finish()
        XLog.e("WXEntryActivity onResp: finish222")
    }

    override fun onReq(baseReq: BaseReq) {
        XLog.e("WXEntryActivity onReq: $baseReq")
        if (WxHelper.wxReqBackListener != null) {
            WxHelper.wxReqBackListener?.onReqBack(baseReq)
        }
        // Finishes whether or not a request listener is set.
        finish()
    }

    /**
     * Static listeners outlive any one activity instance; passing null clears them.
     */
    companion object {

        private var wxLoginListener: WxLoginListener? = null
        private var wxShareListener: WxShareListener? = null

        fun setWxLoginListener(wxLoginListener: WxLoginListener?) {
            WXEntryActivity.wxLoginListener = wxLoginListener
        }

        fun setWxShareListener(wxShareListener: WxShareListener?) {
            WXEntryActivity.wxShareListener = wxShareListener
        }
    }
}
