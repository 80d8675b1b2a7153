/*
 * On a click, shows the service's float window again, then removes the translate view that helper
 * holds.
 */
package com.weldadex.frog.service

import android.view.View
import com.weldadex.widget.TranslateViewOpenHelper

class FloatWindowClickListener(
    private val helper: TranslateViewOpenHelper,
    private val service: FloatWindowService
) : View.OnClickListener {
    override fun onClick(v: View?) {
        service.floatWindowOpenHelper.showView()
        helper.removeView()
    }
}
