/*
 * Bridges a WeChat Pay callback listener to a suspended coroutine. A success resumes it with Unit,
 * and a failure resumes it with an exception. A continuation can be resumed only once, so just one
 * callback may fire per listener.
 */
package com.weldadex.frog.pay

import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.wx.callback.WxPayListener
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class WxPayContinuationListener internal constructor(private val continuation: Continuation<Unit>) :
    WxPayListener {
    override fun onSucceed(result: String) {
        XLog.e("onSucceed: $result")
        continuation.resume(Unit)
    }

    override fun onFailed(result: Int, resultMsg: String) {
        XLog.e("onFailed: $result, $resultMsg")
        // Code -2 becomes a CancellationException, the type coroutines use for cancellation, so
        // callers can tell it by type from the RuntimeException used for every other code.
        val throwable = if (result == -2) {
            CancellationException("微信支付已取消")
        } else {
            RuntimeException("微信支付失败：$result, $resultMsg")
        }
        continuation.resumeWithException(throwable)
    }
}
