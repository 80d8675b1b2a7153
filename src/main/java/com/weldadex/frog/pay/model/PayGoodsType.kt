/*
 * Lists the kinds of purchasable goods, each with a numeric type code and a description; codes are
 * not contiguous, since no entry uses 8 and FOREVER uses 666.
 */
package com.weldadex.frog.pay.model

enum class PayGoodsType(val type: Int, val desc: String) {
    MONTHLY_SUBSCRIPTION_FIRST(1, "首次连续包月"),
    MONTHLY_SUBSCRIPTION_SECOND(2, "非首次连续包月"),
    MONTHLY_SINGLE(3, "单独购买一次性包月"),
    MONTHLY_SIMPLE(4, "6元的666次包月"),
    MONTHLY_AD_FOREVER(5, "永久的广告会员"),
    GAS_FIRST(6, "首冲用户的加油包"),
    GAS_PRICE(7, "各种加油包"),
    GAS_PRICE_MONTHLY(9, "加油包连续包月"),
    MONTHLY_YEAR(10, "包年会员"),
    FOREVER(666, "永久卡")
}
