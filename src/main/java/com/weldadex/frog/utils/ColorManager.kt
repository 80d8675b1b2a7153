/*
 * Stores the text and background colors for translation in preferences, and each read goes back to
 * PreferenceUtil with a resource color as the default. The background color and its alpha are kept
 * under separate keys and are joined only when translateBgColorWithAlpha is read.
 */
package com.weldadex.frog.utils

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.utils.preference.PreferenceUtil

object ColorManager {

    private const val SP_INPUT_COLOR = "sp_input_color"
    private const val SP_OUTPUT_COLOR = "sp_output_color"
    private const val SP_BACK_TRANSLATE_BG_COLOR = "sp_translate_bg_color"
    private const val SP_BACK_TRANSLATE_BG = "sp_translate_bg"

    var inputColor: Int
        get() = PreferenceUtil.get(SP_INPUT_COLOR, ContextCompat.getColor(FrogApp.frogAppInstance, R.color.colorWhite))
        set(value) = PreferenceUtil.save(SP_INPUT_COLOR, value)

    var outputColor: Int
        get() = PreferenceUtil.get(SP_OUTPUT_COLOR, ContextCompat.getColor(FrogApp.frogAppInstance, R.color.colorWhite))
        set(value) = PreferenceUtil.save(SP_OUTPUT_COLOR, value)

    /**
     * Alpha in the 0..255 range that Color.argb takes, 128 by default.
     */
    var translateAlpha: Int
        get() = PreferenceUtil.get(SP_BACK_TRANSLATE_BG, 128)
        set(value) = PreferenceUtil.save(SP_BACK_TRANSLATE_BG, value)

    /**
     * Written from outside only through setTranslateBgColor.
     */
    private val translateBgColor: Int
        get() = PreferenceUtil.get(SP_BACK_TRANSLATE_BG_COLOR, ContextCompat.getColor(FrogApp.frogAppInstance, R.color.colorBlack))

    fun setTranslateBgColor(color: Int) {
        PreferenceUtil.save(SP_BACK_TRANSLATE_BG_COLOR, color)
    }

    val translateBgColorWithAlpha: Int
        get() {
            val alpha = translateAlpha
            val colorTmp = translateBgColor
            // The stored color's own alpha is dropped: color 0xFF336699 with alpha 128 gives
            // 0x80336699.
            return Color.argb(alpha, Color.red(colorTmp), Color.green(colorTmp), Color.blue(colorTmp))
        }
}
