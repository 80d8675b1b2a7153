/*
 * Holds speech-recognition credentials and their platform tag; AsrVm stores it as JSON.
 */
package com.weldadex.frog.asr

class AsrAccountInfo(
    //AppId
    var appid: String = "",
    //AppKey
    var appKey: String = "",
    //AppSecret
    var appSecret: String = "",
    //asr平台
    var platform: String = ""
)
