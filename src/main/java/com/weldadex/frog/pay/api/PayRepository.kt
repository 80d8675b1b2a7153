/*
 * Forwards each PayApi call: Rx variants return the raw stream with its HttpResponse still
 * wrapped, while suspend variants send the response through handleNullable or handleNonNull from
 * the shared api package.
 */
package com.weldadex.frog.pay.api

import com.weldadex.frog.api.handleNonNull
import com.weldadex.frog.api.handleNullable

class PayRepository(val api: PayApi) {
    fun queryTimes() = api.queryTimes()
    /**
     * Uses handleNullable, unlike the other two suspend calls here, which use handleNonNull.
     */
    suspend fun queryTimesS() = api.queryTimesS().handleNullable()

    fun queryProductInfo() = api.queryProductInfo()
    fun queryPaymentInfo() = api.queryPaymentInfo()
    suspend fun paymentInfo() = api.paymentInfoS().handleNonNull()

    fun payProduct(productId: Long, payType: Int) = api.payProduct(productId, payType)
    suspend fun payProductS(productId: Long, payType: Int) =
            api.payProductS(productId, payType).handleNonNull()
}
