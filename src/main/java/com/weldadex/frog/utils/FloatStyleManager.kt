/*
 * Holds the floating-window style in memory, loaded once from a JSON preference when the object
 * initialises and falling back to STANDARD. setFloatStyle replaces the style and persists it,
 * while getFloatStyleInfo fills in drawableId from the stored name on each call.
 */
package com.weldadex.frog.utils

import android.graphics.Color
import com.weldadex.frog.R
import com.weldadex.frog.utils.preference.PreferenceUtil

object FloatStyleManager {

    const val INVAILD_ID = -1

    /**
     * Lookups compare against the constant names, such as STANDARD, not the lowercase constructor
     * strings.
     */
    enum class FloatStyle(name: String) {
        STANDARD("standard"),
        GHOST("ghost"),
    }

    private const val SP_FLOAT_STYLE = "sp_float_style"

    class FloatStyleInfo {
        var tintColor = -1
        var name = ""
        var drawableId = INVAILD_ID
    }

    private var style: FloatStyleInfo? = null

    init {
        val styleJsonStr = PreferenceUtil.get(SP_FLOAT_STYLE, "")
        if (styleJsonStr.isNotEmpty()) {
            style = GsonUtil.fromJson(styleJsonStr, FloatStyleInfo::class.java)
        }

        val tmpStyle = style
        if (tmpStyle == null) {
            style = FloatStyleInfo().apply {
                name = FloatStyle.STANDARD.name
            }
        }
    }

    /**
     * Any name other than GHOST or STANDARD maps to INVAILD_ID.
     */
    private fun getAnimateDrawableByName(name: String): Int {
        if (name == FloatStyle.GHOST.name) {
            return R.drawable.diy_1_anim
        } else if (name == FloatStyle.STANDARD.name) {
            return R.drawable.float_anim
        }
        return INVAILD_ID
    }

    fun setFloatStyle(setStyle: FloatStyle, tintColor: Int = Color.WHITE) {
        style = FloatStyleInfo().apply {
            name = setStyle.name
            this.tintColor = tintColor
        }
        PreferenceUtil.save(SP_FLOAT_STYLE, style?.toJson() ?: "")
    }

    fun getFloatStyleInfo(): FloatStyleInfo? {
        style?.let {
            // Mutates and returns the shared instance, so callers hold the same object that a
            // later setFloatStyle replaces.
            it.drawableId = getAnimateDrawableByName(style?.name ?: "")
        }
        return style
    }
}
