/*
 * Turns server PayDetailBean entries into PayCountModel objects, keeping list order and tagging
 * each one with the product type the caller gives. Prices go through formatPrice. The original
 * price gets a ¥ prefix and is only flagged for display when it is above zero.
 */
@file:JvmName("PayCountModelKt")

package com.weldadex.frog.pay.model

import com.weldadex.frog.pay.ProductType
import com.weldadex.frog.pay.api.PayDetailBean
import com.weldadex.frog.utils.formatPrice

fun List<PayDetailBean>.toModelList(productType: ProductType):List<PayCountModel> {
    return map {
        it.toModel(productType)
    }
}

fun PayDetailBean.toModel(productType: ProductType):PayCountModel {
    val model = PayCountModel()
    model.payId = productId
    model.price = price.formatPrice()
    // Built even when originPrice is 0; showOriginalPrice below hides it in that case.
    model.originalPrice = "¥${originPrice.formatPrice()}"
    // A null description becomes an empty string, so the model never holds null here.
    model.preferenceDesc = preferenceDesc ?: ""
    model.showOriginalPrice = originPrice > 0
    model.productType = productType
    model.expireDay = expireDay
    model.times = times
    return model
}
