/*
 * Product kinds with their integer codes; the codes skip 8, and only FIRST_PURCHASE reports
 * isFirstPurchase.
 */
package com.weldadex.frog.pay

enum class ProductType(val type: Int) {
    GUEST(-1),
    GIFT(0),
    FIRST_PURCHASE(1),
    MONTHLY(2),
    GAS(3),
    REWARD(4),
    SUPER(5),
    AD(6),
    CT_SUPER(7),
    CT_SUPER_GAS(9),
    YEARLY(10),
    FOREVER(11);



    val isFirstPurchase: Boolean get()= this == FIRST_PURCHASE
}
