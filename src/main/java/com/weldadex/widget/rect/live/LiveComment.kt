/*
 * Pairs a nullable View with its own default RectViewInfo.
 */
package com.weldadex.widget.rect.live

import android.view.View
import com.weldadex.widget.rect.RectViewInfo

class LiveComment {
    var view: View? = null
    var info: RectViewInfo = RectViewInfo()
}
