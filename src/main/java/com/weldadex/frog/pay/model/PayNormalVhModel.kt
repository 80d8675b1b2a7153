/*
 * List row model for the normal-purchase row; it also declares the callback a row selection
 * reports through.
 */
package com.weldadex.frog.pay.model

import com.weldadex.frog.R

class PayNormalVhModel : IPayVhModelType {
    var model: PayCountModel = PayCountModel()

    override fun getViewType(): Int = R.layout.pay_purchase_type_normal_vh

    interface OnItemEventListener {
        fun onNormalSelect(item: PayNormalVhModel)
    }
}
