package com.weldadex.frog.pay.model

import com.weldadex.frog.R

/**
 * Member row drawn with the normal layout, using the shared PayCountModel data.
 */
class MemberNormalVhModel(model:PayCountModel)  : MemberVhModel(model){
    override fun getViewType(): Int {
        return R.layout.item_member_normal_vh
    }
}
