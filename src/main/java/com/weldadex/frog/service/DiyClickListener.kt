/*
 * On a click, shows the service's float window again, then removes the Diy translate view that
 * helper holds.
 */
package com.weldadex.frog.service

import android.view.View
import com.weldadex.widget.DiyTranslateViewOpenHelper

class DiyClickListener(
    private val helper: DiyTranslateViewOpenHelper,
    private val service: FloatWindowService
) : View.OnClickListener {
    override fun onClick(v: View?) {
        service.floatWindowOpenHelper.showView()
        helper.removeView()
    }
}
