/*
 * Marks the ad-benefits row, which carries no data beyond its layout.
 */
package com.weldadex.frog.pay.model

import com.weldadex.frog.R

class PayNormalAdBenefitsVhModel : IPayVhModelType {

    override fun getViewType(): Int = R.layout.pay_normal_ad_benefits_vh
}
