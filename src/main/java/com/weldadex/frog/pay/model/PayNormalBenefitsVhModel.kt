package com.weldadex.frog.pay.model

import com.weldadex.frog.R
import com.weldadex.frog.utils.getString

class PayNormalBenefitsVhModel : IPayVhModelType {
    /**
     * Resolved from string resources once, when the model is constructed.
     */
    var times: String = getString(R.string.pay_super_benefits_times)
}
