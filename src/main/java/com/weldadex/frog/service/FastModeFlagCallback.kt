/*
 * Removes the fast-mode flag view if it is showing. Only when fast mode is active does it set the
 * service's fastModeFlag and post MSG_FAST_MODE_FLAG to the handler.
 */
package com.weldadex.frog.service

import com.weldadex.frog.utils.TranslateModeControl
import com.weldadex.frog.utils.XLog
import com.weldadex.widget.FastModeFlagViewOpenHelper

class FastModeFlagCallback(
    private val helper: FastModeFlagViewOpenHelper,
    private val service: FloatWindowService
) : () -> Unit {
    override fun invoke() {
        if (helper.isShow()) {
            helper.removeView()
        }

        // mode 2 is the fast mode
        if (2 == TranslateModeControl.translateMode) {
            service.fastModeFlag = true
            XLog.e("fastModeFlag fastModeFlag =${service.fastModeFlag}")
            // The flag is set before this delayed post, so fastModeFlag is already true when the
            // message is handled 100 ms later.
            service.frogHandler.sendEmptyMessageDelayed(
                service.MSG_FAST_MODE_FLAG,
                100
            )
        }
    }
}
