/*
 * Header row model carrying ad text and its description, both empty by default, plus a
 * platform-selection callback.
 */
package com.weldadex.frog.pay.model

import com.weldadex.frog.R

class PayTimeMemberHeadVhModel : IPayVhModelType {
    var ad: String = ""
    var adDesc: String = ""

    override fun getViewType(): Int = R.layout.pay_time_member_head_vh

    interface OnItemEventListener {
        fun onPlatformSelect(item: PayTimeMemberHeadVhModel)
    }

}
