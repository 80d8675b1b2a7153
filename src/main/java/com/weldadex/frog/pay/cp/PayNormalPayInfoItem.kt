/*
 * Draws one product row by casting the indexed item to PayMemberTypeVhModel and passing it, its
 * select flag and the fixed version to PayProductItem. Tapping the row calls vm.selectPayGoods
 * with that same item.
 */
package com.weldadex.frog.pay.cp

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.weldadex.frog.pay.PayVm
import com.weldadex.frog.pay.model.PayMemberTypeVhModel

class PayNormalPayInfoItem(
    private val items: List<Any?>,
    private val vm: PayVm,
    private val version: Int
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        // Any other item type throws ClassCastException.
        val item = items[i] as PayMemberTypeVhModel
        val select = item.select
        PayProductItem(
            payMemberTypeVhModel = item,
            select = select,
            version = version,
            selectPayGoods = { vm.selectPayGoods(item) }
        )
    }
}
