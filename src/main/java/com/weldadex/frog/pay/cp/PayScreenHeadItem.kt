/*
 * Draws one row of the header section, picking the composable from the runtime type of the indexed
 * item. The three head models get the view model and the member-setting navigation callback. The
 * normal benefits model is drawn from its own state only, and the ad benefits row takes no
 * arguments.
 */
package com.weldadex.frog.pay.cp

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.weldadex.frog.pay.PayVm
import com.weldadex.frog.pay.model.IPayVhModelType
import com.weldadex.frog.pay.model.PayNormalAdBenefitsVhModel
import com.weldadex.frog.pay.model.PayNormalBenefitsVhModel
import com.weldadex.frog.pay.model.PayNormalHeadVhModel
import com.weldadex.frog.pay.model.PayNormalMemberHeadVhModel
import com.weldadex.frog.pay.model.PaySuperMemberHeadVhModel

class PayScreenHeadItem(
    private val items: List<Any?>,
    private val vm: PayVm,
    private val onNavigateToMemberSetting: () -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        // An item that is not IPayVhModelType throws ClassCastException. Any other subtype matches
        // no branch and draws nothing.
        when (val item = items[i] as IPayVhModelType) {
            is PayNormalHeadVhModel -> {
                PayNormalHead(
                    state = item,
                    vm = vm,
                    onNavigateToMemberSetting = onNavigateToMemberSetting
                )
            }

            is PayNormalMemberHeadVhModel -> {
                PayNormalMemberHead(
                    state = item,
                    vm = vm,
                    onNavigateToMemberSetting = onNavigateToMemberSetting
                )
            }

            is PaySuperMemberHeadVhModel -> {
                PaySuperMemberHead(
                    state = item,
                    vm = vm,
                    onNavigateToMemberSetting = onNavigateToMemberSetting
                )
            }

            is PayNormalBenefitsVhModel -> {
                PayNormalBenefits(state = item)
            }

            is PayNormalAdBenefitsVhModel -> {
                // The item's data is not passed, so every ad benefits row draws the same way.
                PayNormalAdBenefits()
            }
        }
    }
}
