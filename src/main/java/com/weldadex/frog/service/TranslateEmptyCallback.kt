/*
 * Handles a translation result. A non-empty list is stored and reported with MSG_SUCCESS. An empty
 * list retries MSG_TRANSLATE_EDIT once, then fails.
 */
package com.weldadex.frog.service

class TranslateEmptyCallback(
    private val handler: FrogHandler
) : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        if (it.size == 0) {
            // The retry flag allows one retry per analyzeItem. The first empty list sets it and
            // resends the edit after 100 ms. A second empty list posts the failure instead.
            if (!handler.service.analyzeItem.retry) {
                handler.service.analyzeItem.retry = true
                handler.sendEmptyMessageDelayed(
                    handler.service.MSG_TRANSLATE_EDIT,
                    100
                )
            } else {
                handler.service.errorMsg = "翻译文本失败！、～～"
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
