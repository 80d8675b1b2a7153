/*
 * Row model for the live display list; both colors are resolved from resources when an instance is
 * built, and text size defaults to 15.
 */
package com.weldadex.widget.live

import com.weldadex.frog.R
import com.weldadex.frog.utils.getColor

class LiveDisplayVhModel: ILiveVhModelType {
    override fun getViewType(): Int = R.layout.live_display_item_vh

    var showSrc = true
    var srcText = ""
    var srcTextColor = getColor(R.color.color_red)
    var dstText = ""
    var dstTextColor = getColor(R.color.ascent_color)
    var textSize: Float = 15f
}
