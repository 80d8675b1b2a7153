/*
 * Share callback: WXEntryActivity sends it the same failure codes it sends the login listener.
 */
package com.weldadex.frog.utils.wx.callback

interface WxShareListener {
    fun onSucceed()

    fun onFailed(errCode: Int)
}
