package com.weldadex.frog.pay.model

import com.weldadex.frog.pay.ProductType

/**
 * Mutable price record for one payable product. Until filled, it holds empty strings, the GAS
 * product type, an expireDay of -1 and zero times.
 */
data class PayCountModel(
    var payId:Long = 0L,
    var price:String = "",
    var originalPrice:String = "",
    var showOriginalPrice:Boolean = false,
    var preferenceDesc:String = "",
    var productType:ProductType = ProductType.GAS,
    var expireDay:Int = -1,
    var times:Int = 0
)
