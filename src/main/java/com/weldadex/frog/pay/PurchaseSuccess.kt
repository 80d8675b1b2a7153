/*
 * Puts a fixed monthly success state into the view model's UI state, keeping its other fields,
 * then calls MouseManager.setTodayClear; a null state stays null.
 */
package com.weldadex.frog.pay

import com.weldadex.frog.mouse.MouseManager

internal fun markPurchaseSuccess(vm: PayVm) {
    vm.run {
        _uiState.value = _uiState.value?.copy(
            purchaseSuccessState = PayVm.PurchaseSuccessState(
                "",
                ProductType.MONTHLY,
                0
            )
        )
    }
    MouseManager.setTodayClear()
}
