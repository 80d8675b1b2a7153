/*
 * Copies non-empty translation results into analyzeItem.translateResult and sends MSG_SUCCESS. On
 * empty results it retries once by posting retryMsg, then fails.
 */
package com.weldadex.frog.service

class TranslateResultCallback(
    private val handler: FrogHandler,
    private val retryMsg: Int
) : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        if (it.isEmpty()) {
            // For example, the first empty list sets retry and posts retryMsg after 100 ms. If the
            // retried request is also empty, retry is already true, so MSG_FAIL_TRANSLATE_ERROR is
            // posted.
            if (!handler.service.analyzeItem.retry) {
                handler.service.analyzeItem.retry = true
                handler.sendEmptyMessageDelayed(retryMsg, 100)
            } else {
                handler.service.errorMsg = "翻译文本失败～"
                handler.sendEmptyMessageDelayed(
                    handler.service.MSG_FAIL_TRANSLATE_ERROR,
                    100
                )
            }
            return
        }

        handler.service.analyzeItem.apply {
            translateResult.clear()
            translateResult.addAll(it)
        }
        handler.sendEmptyMessage(handler.service.MSG_SUCCESS)
    }
}
