/*
 * Runs an Alipay payment for one product on the calling coroutine. On success it refreshes payment
 * info and the remaining counts, then flags purchase success in the view model's UI state.
 */
package com.weldadex.frog.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.mouse.MouseManager
import com.weldadex.frog.pay.api.PayProductBean
import com.weldadex.frog.utils.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun payWithAlipay(vm: PayVm, activity: Activity, bean: PayProductBean) {
    val payTask = PayTask(activity)
    val payResult = payTask.payV2(bean.alipayAppParam, true)
    XLog.e("PayVm: pay result: $payResult")
    XLog.e(payResult["resultStatus"] ?: "")
    XLog.e(payResult["result"] ?: "")
    XLog.e(payResult["memo"] ?: "")
    // Only status "9000" continues; any other status shows the memo as a toast, or a default
    // failure text when the memo is missing, and stops.
    if (payResult["resultStatus"] != "9000") {
        vm.showToast(payResult["memo"] ?: "支付失败")
        return
    }
    vm.paymentInfo()
    // The remaining counts are saved only when this query returns a non-null result.
    val times = vm.repository.queryTimesS()
    if (times != null) {
        AppUserInfoManager.saveRemainCountList(times)
    }
    // Only the UI state write and today's clear mark run on the main thread; the pay call and the
    // repository calls stay on the caller's dispatcher.
    withContext(Dispatchers.Main) {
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
}
