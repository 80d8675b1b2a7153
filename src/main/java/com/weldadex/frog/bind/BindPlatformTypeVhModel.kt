/*
 * Row model for a selectable platform: it pairs a MemberPlatform with a selection flag, uses the
 * bind_platform_vh layout id as its view type, and passes chosen items to OnItemEventListener.
 */
package com.weldadex.frog.bind

import com.weldadex.frog.R
import com.weldadex.frog.member.MemberPlatform

data class BindPlatformTypeVhModel(
    var platformType: MemberPlatform = MemberPlatform.BAIDU,
    var select: Boolean = false
) : IBindType {

    interface OnItemEventListener {
        fun onPlatformSelect(item: BindPlatformTypeVhModel)
    }

    override fun getViewType(): Int = R.layout.bind_platform_vh
}
