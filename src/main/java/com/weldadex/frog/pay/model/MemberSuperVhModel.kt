package com.weldadex.frog.pay.model

import com.weldadex.frog.R

/**
 * Member row drawn with the super layout, using the shared PayCountModel data.
 */
class MemberSuperVhModel (model:PayCountModel) : MemberVhModel(model) {
    override fun getViewType(): Int {
        return R.layout.item_member_super_vh
    }
}
