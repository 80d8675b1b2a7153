/*
 * Pay result callback: WXPayEntryActivity passes PayResp extData as goodsId, or -1/-2 on failure.
 */
package com.weldadex.frog.utils.wx.callback

interface WxPayListener {
    fun onSucceed(goodsId: String)

    fun onFailed(errCode: Int, extData: String)
}
