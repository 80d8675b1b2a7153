/*
 * Models the benefits row; times is read from a string resource when the model is built and can be
 * replaced later.
 */
package com.weldadex.frog.pay.model

import com.weldadex.frog.R
import com.weldadex.frog.utils.getString

class PayNormalBenefitsVhModel : IPayVhModelType {
    var times: String = getString(R.string.pay_super_benefits_times)

    override fun getViewType(): Int = R.layout.pay_normal_benefits_vh

    interface OnItemEventListener {
        fun onPlatformSelect(item: PayNormalBenefitsVhModel)
    }
}
