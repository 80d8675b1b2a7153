/*
 * Handed each BaseReq that WXEntryActivity.onReq receives, through WxHelper.wxReqBackListener.
 */
package com.weldadex.frog.utils.wx.callback

import com.tencent.mm.opensdk.modelbase.BaseReq

interface WxReqBackListener {
    fun onReqBack(baseReq: BaseReq)
}
