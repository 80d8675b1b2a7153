/*
 * On a translation error, logs it and stores it in errorMsg. It then posts retryMsg once after 100
 * ms, or MSG_FAIL_TRANSLATE_ERROR when retry was already set.
 */
package com.weldadex.frog.service

import com.weldadex.frog.utils.XLog

class TranslateRetryErrorCallback(
    private val handler: FrogHandler,
    private val retryMsg: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        XLog.e("MSG_TRANSLATE_EDIT =$it")
        handler.service.errorMsg = "翻译错误信息 = $it"
        if (!handler.service.analyzeItem.retry) {
            handler.service.analyzeItem.retry = true
            handler.sendEmptyMessageDelayed(retryMsg, 100)
        } else {
            handler.sendEmptyMessageDelayed(
                handler.service.MSG_FAIL_TRANSLATE_ERROR,
                100
            )
        }
    }
}
