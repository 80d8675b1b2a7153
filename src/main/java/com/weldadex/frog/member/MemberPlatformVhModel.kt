package com.weldadex.frog.member

/**
 * 平台选择
 */
class MemberPlatformVhModel(
    var platform: MemberPlatform = MemberPlatform.BAIDU, var platformDesc: String = "", var select: Boolean = false
)
