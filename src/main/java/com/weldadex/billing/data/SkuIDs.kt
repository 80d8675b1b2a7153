package com.weldadex.billing.data

/**
 * The Play products the subscription page lists, by Play's product type; the ids are those the
 * page's purchase handling knows.
 */
object SkuIDs {
    /** BillingClient.SkuType.SUBS: a week, a month and six months without limits */
    val SUBS_SKU_IDS: List<String> = listOf("translate_week", "translate_month2", "translate_month_62")

    /** BillingClient.SkuType.INAPP: 200 translations, consumed when bought */
    val INAPP_SKU_IDS: List<String> = listOf("frog.200")
}
