/*
 * Holds the payment method row's state: whether WeChat Pay or Alipay is chosen, and whether each
 * option is shown. WeChat starts selected and both options start visible; callers set the two
 * selection flags independently.
 */
package com.weldadex.frog.pay.model

import com.weldadex.frog.R

class PayNormalPayTypeVhModel : IPayVhModelType {
    /**
     * 是否是微信选中
     */
    var wxSelect: Boolean = true

    /**
     * 是否是支付宝选中
     */
    var aliSelect: Boolean = false

    /**
     * 是否显示微信支付
     */
    var showWxPay: Boolean = true

    /**
     * 是否显示支付宝支付
     */
    var showAliPay: Boolean = true

    override fun getViewType(): Int = R.layout.pay_normal_pay_type_vh

    interface OnItemEventListener {
        fun onWxPaySelect(item: PayNormalPayTypeVhModel)
        fun onAliPaySelect(item: PayNormalPayTypeVhModel)
    }
}
