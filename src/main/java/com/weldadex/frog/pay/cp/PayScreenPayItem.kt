/*
 * Draws one row of the payment section, choosing the pay-info or pay-type composable from the
 * indexed item's runtime type. Both get the view model and a version read from uiStateDelegate
 * through payUiStateOf.
 */
package com.weldadex.frog.pay.cp

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.weldadex.frog.pay.PayVm
import com.weldadex.frog.pay.model.IPayVhModelType
import com.weldadex.frog.pay.model.PayNormalPayInfoVhModel
import com.weldadex.frog.pay.model.PayNormalPayTypeVhModel

class PayScreenPayItem(
    private val items: List<Any?>,
    private val vm: PayVm,
    private val uiStateDelegate: State<*>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        // A non-IPayVhModelType item throws ClassCastException. Other subtypes draw nothing.
        when (val item = items[i] as IPayVhModelType) {
            is PayNormalPayInfoVhModel -> {
                // The version is looked up inside each branch, so it is read only when a matching
                // row is drawn.
                PayNormalPayInfo(
                    state = item,
                    vm = vm,
                    version = payUiStateOf(uiStateDelegate).version
                )
            }

            is PayNormalPayTypeVhModel -> {
                PayNormalPayType(
                    state = item,
                    vm = vm,
                    version = payUiStateOf(uiStateDelegate).version
                )
            }
        }
    }
}
