package com.weldadex.frog.pay.model

import com.weldadex.frog.R

/**
 * Row model for one monthly purchase option, with its layout id as the view type. productId is -1
 * and the strings are empty until filled.
 */
class PayMonthVhModel : IPayVhModelType {

    var productId:Long = -1L
    var price:String = ""
    var originalPrice:String = ""
    var profit:String = ""

    override fun getViewType(): Int {
        return R.layout.pay_purchase_month_vh
    }

}
