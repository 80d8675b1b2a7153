package com.weldadex.billing.data

import com.android.billingclient.api.SkuDetails

/**
 * One product row of the subscription page: what Play answered for a sku, with the type it was
 * queried as (billingType) and the type the row is shown under (skuType).
 */
class SkuRowData() {
    var price: String = ""
    var subscriptionPeriod: String = ""
    var sku: String = ""
    var billingType: String = ""
    var skuType: String = ""

    constructor(details: SkuDetails, billingType: String) : this() {
        price = details.price
        subscriptionPeriod = details.subscriptionPeriod
        sku = details.sku
        this.billingType = billingType
        skuType = billingType
    }
}
