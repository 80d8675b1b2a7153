/*
 * Reads pixel font sizes from dimension resources once, on first use of the object, so
 * FrogApp.frogAppInstance must be set by then. saveFontSize stores the given size without checking
 * it against MIN_SIZE or MAX_SIZE.
 */
package com.weldadex.frog.utils

import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.utils.preference.PreferenceUtil

object FontManager {
    private const val SP_FONT_SIZE = "sp_font_size"

    val MIN_SIZE = FrogApp.frogAppInstance.resources.getDimensionPixelSize(R.dimen.MIN_TRANSLATE_TEXT_SIZE)
    val MAX_SIZE = FrogApp.frogAppInstance.resources.getDimensionPixelSize(R.dimen.MAX_TRANSLATE_TEXT_SIZE)
    private val DEFAULT_SIZE = FrogApp.frogAppInstance.resources.getDimensionPixelSize(R.dimen.DEFAULT_TRANSLATE_TEXT_SIZE)

    val fontSize: Int
        get() = PreferenceUtil.get(SP_FONT_SIZE, DEFAULT_SIZE)

    fun saveFontSize(pxSize: Int) {
        PreferenceUtil.save(SP_FONT_SIZE, pxSize)
    }
}
