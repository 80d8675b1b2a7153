/*
 * On a translation error, records the message, then retries MSG_TRANSLATE_EDIT once after 100 ms.
 * If retry is already set, it posts MSG_FAIL_TRANSLATE_ERROR instead.
 */
package com.weldadex.frog.service

class TranslateErrorMessageCallback(
    private val handler: FrogHandler
) : (String) -> Unit {
    override fun invoke(it: String) {
        // errorMsg is written on both paths, so it holds this latest error even when a retry
        // follows.
        handler.service.errorMsg = "翻译错误信息 = $it"
        if (!handler.service.analyzeItem.retry) {
            handler.service.analyzeItem.retry = true
            handler.sendEmptyMessageDelayed(
                handler.service.MSG_TRANSLATE_EDIT,
                100
            )
        } else {
            handler.sendEmptyMessageDelayed(
                handler.service.MSG_FAIL_TRANSLATE_ERROR,
                100
            )
        }
    }
}
