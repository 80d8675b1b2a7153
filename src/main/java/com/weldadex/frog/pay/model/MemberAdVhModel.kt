package com.weldadex.frog.pay.model

import com.weldadex.frog.R

/**
 * Member row drawn with the ad layout, using the shared PayCountModel data.
 */
class MemberAdVhModel(model:PayCountModel) : MemberVhModel(model) {
    override fun getViewType(): Int {
        return R.layout.item_member_ad_vh
    }
}
