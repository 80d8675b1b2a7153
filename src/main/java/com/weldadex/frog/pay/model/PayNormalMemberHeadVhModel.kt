/*
 * Holds the member header row's icon, expiry text and remaining gas text, all empty until set by
 * the caller.
 */
package com.weldadex.frog.pay.model

import com.weldadex.frog.R

class PayNormalMemberHeadVhModel : IPayVhModelType {
    var icon: String = ""
    var expiredTime: String = ""
    var gasLeft: String = ""

    override fun getViewType(): Int = R.layout.pay_normal_member_head_vh

    interface OnItemEventListener {
        fun onPlatformSelect(item: PayNormalMemberHeadVhModel)
    }
}
