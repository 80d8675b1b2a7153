/*
 * Takes text from the Diy view, starts a new analysis with it, asks the service handler to
 * translate the edited text, then closes the view.
 */
package com.weldadex.frog.service

import com.weldadex.widget.DiyTranslateViewOpenHelper

class DiyTextCallback(
    private val helper: DiyTranslateViewOpenHelper,
    private val service: FloatWindowService
) : (String) -> Unit {
    override fun invoke(textString: String) {
        service.floatWindowOpenHelper.showView()
        // Replacing analyzeItem, rather than editing it, drops any results from the previous
        // analysis.
        service.analyzeItem = FloatWindowService.AnalyzeItem()
        service.analyzeItem.apply {
            editString = textString
            isAnalyze = true
        }
        service.frogHandler.sendEmptyMessage(service.MSG_TRANSLATE_EDIT)
        helper.removeView()
    }
}
