/*
 * List row model for the normal-purchase selection layout, carrying a PayCountModel.
 */
package com.weldadex.frog.pay.model

import com.weldadex.frog.R

class PayNormalSelectVhModel : IPayVhModelType {
    var model: PayCountModel = PayCountModel()

    override fun getViewType(): Int = R.layout.pay_purchase_type_normal_select_vh
}
