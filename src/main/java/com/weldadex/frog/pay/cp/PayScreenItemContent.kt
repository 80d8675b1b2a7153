/*
 * Turns one row of the pay screen's lazy list into its composable, choosing the composable by the
 * row model's concrete type. The list, view model, navigation callback and UI state are fixed at
 * construction, so one instance serves every index of the same list. The pay info and pay type
 * rows also get the version read from the state during composition, so a change to that state
 * recomposes them.
 */
package com.weldadex.frog.pay.cp

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.weldadex.frog.pay.PayVm
import com.weldadex.frog.pay.model.IPayVhModelType
import com.weldadex.frog.pay.model.PayNormalAdBenefitsVhModel
import com.weldadex.frog.pay.model.PayNormalBenefitsVhModel
import com.weldadex.frog.pay.model.PayNormalHeadVhModel
import com.weldadex.frog.pay.model.PayNormalMemberHeadVhModel
import com.weldadex.frog.pay.model.PayNormalPayInfoVhModel
import com.weldadex.frog.pay.model.PayNormalPayTypeVhModel
import com.weldadex.frog.pay.model.PaySuperMemberHeadVhModel

class PayScreenItemContent(
    private val items: List<IPayVhModelType>,
    private val vm: PayVm,
    private val onNavigateToMemberSetting: () -> Unit,
    private val uiStateDelegate: State<PayVm.PayUIState>
) {

    @Composable
    operator fun invoke(it: LazyItemScope, index: Int) {
        // index must lie within items; an out-of-range index throws here and does not fall through
        // to rendering nothing.
        val item = items[index]
        // Items of any other type render nothing
        when (item) {
            is PayNormalHeadVhModel -> PayNormalHead(item, vm, onNavigateToMemberSetting)
            is PayNormalMemberHeadVhModel -> PayNormalMemberHead(item, vm, onNavigateToMemberSetting)
            is PaySuperMemberHeadVhModel -> PaySuperMemberHead(item, vm, onNavigateToMemberSetting)
            is PayNormalPayInfoVhModel -> PayNormalPayInfo(item, vm, uiStateDelegate.value.version)
            is PayNormalBenefitsVhModel -> PayNormalBenefits(item)
            is PayNormalAdBenefitsVhModel -> PayNormalAdBenefits()
            is PayNormalPayTypeVhModel -> PayNormalPayType(item, vm, uiStateDelegate.value.version)
        }
    }
}
