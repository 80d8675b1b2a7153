/*
 * Mutable entry data: source and destination text, their colors, text size, and whether the source
 * shows.
 */
package com.weldadex.widget.live

class LiveDisplayItem {
    var showSrcText: Boolean = true
    var srcText: String = ""
    var dstText = ""
    var srcTextColor: Int = 0
    var dstTextColor = 0
    var textSize: Float = 1f
}
