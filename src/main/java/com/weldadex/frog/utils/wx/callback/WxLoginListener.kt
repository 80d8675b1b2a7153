/*
 * Login callback: WXEntryActivity passes the auth code as openId and an empty nickname.
 */
package com.weldadex.frog.utils.wx.callback

interface WxLoginListener {

    fun onSucceed(openId: String, nickname: String)

    fun onFailed(errCode: Int)
}
