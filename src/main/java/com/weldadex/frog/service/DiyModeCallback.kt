/*
 * On invoke, closes the Diy translate view in a way that depends on the current
 * TranslateModeControl mode; in fast mode it may also call the service's showRecordInfo.
 */
package com.weldadex.frog.service

import com.weldadex.frog.utils.TranslateModeControl
import com.weldadex.widget.DiyTranslateViewOpenHelper

class DiyModeCallback(
    private val helper: DiyTranslateViewOpenHelper,
    private val service: FloatWindowService
) : () -> Unit {
    override fun invoke() {
        when (TranslateModeControl.translateMode) {
            TranslateModeControl.STANDARD_MODE -> {
                helper.removeView()
            }
            TranslateModeControl.FAST_MODE -> {
                // Only fast mode checks isShow before removing the view; the other branches remove
                // it without checking.
                if (helper.isShow()) {
                    helper.removeView()
                }

                // showRecordInfo is called with the fast-mode delay only while fast mode is
                // running and the current analyzeItem is not mid-analysis.
                if (TranslateModeControl.isFastRunning && !service.analyzeItem.isAnalyze) {
                    service.showRecordInfo(TranslateModeControl.fastModeDelayTime)
                }
            }
            else -> {
                helper.removeView()
            }
        }
    }
}
