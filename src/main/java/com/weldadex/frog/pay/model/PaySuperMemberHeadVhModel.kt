/*
 * Holds the super-member header row, with the same icon, expiry and gas fields as the normal
 * member header plus a member description loaded from a string resource at construction.
 */
package com.weldadex.frog.pay.model

import com.weldadex.frog.R
import com.weldadex.frog.utils.getString

class PaySuperMemberHeadVhModel : IPayVhModelType {
    var icon: String = ""
    var expiredTime: String = ""
    var gasLeft: String = ""
    var memberDesc: String = getString(R.string.super_monthly_member)

    override fun getViewType(): Int = R.layout.pay_super_member_head_vh

    interface OnItemEventListener {
        fun onPlatformSelect(item: PaySuperMemberHeadVhModel)
    }
}
