/*
 * Open, mutable holder for one rectangle's bounds, colors, text styling, rotation angle and
 * source-text fields.
 */
package com.weldadex.widget.rect

import android.graphics.Rect

open class RectViewInfo {
    /**
     * The reference is fixed, so callers change the bounds on this Rect in place.
     */
    val rect: Rect = Rect()
    var bgColor = 0
    var text: String = " "
    var textSize = 0f
    var textColor = 0
    var supportVertical = false
    var angle = 0.0
    var srcText: String = ""
    var srcTextName: String = ""
    var srcTextContent: String = ""

}
