/*
 * Serializable holder for the appid, partnerid, prepayid, noncestr, timestamp and sign strings,
 * all nullable.
 */
package com.weldadex.frog.utils.wx.bean

import java.io.Serializable

data class WechatPayBean(var appid: String? = null, var partnerid: String? = null, var prepayid: String? = null, var noncestr: String? = null, var timestamp: String? = null, var sign: String? = null) : Serializable
