/*
 * Row state for one platform choice: its platform, shown text and selected flag, with a click
 * callback interface.
 */
package com.weldadex.frog.member

import com.weldadex.frog.R

/**
 * 平台选择
 */
class MemberPlatformVhModel(
    var platform: MemberPlatform = MemberPlatform.BAIDU, var platformDesc: String = "", var select: Boolean = false
) : IMemberVhModelType {

    interface OnItemEventListener {
        fun onPlatformClick(item: MemberPlatformVhModel)
    }

    override fun getViewType(): Int = R.layout.member_platform_vh
}
