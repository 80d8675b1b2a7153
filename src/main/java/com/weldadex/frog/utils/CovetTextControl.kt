/*
 * Persists the cover-text sizing mode, AUTO_SIZE or SET_SIZE, through PreferenceUtil. Each read or
 * write of coverTextStyle goes straight to the store, and reads fall back to AUTO_SIZE when
 * nothing is saved.
 */
package com.weldadex.frog.utils

import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil

/**
 *  function: 覆盖文本大小控制
 */

object CovetTextControl {
    // 自动调节大小
    const val AUTO_SIZE = 1
    // 指定字体大小
    const val SET_SIZE = 2

    private val SP_COVER_STYLE = PreferenceKey.COVER_TEXT_STYLE.key

    /**
     * 覆盖文本样式
     */
    var coverTextStyle: Int
        get() = PreferenceUtil.get(SP_COVER_STYLE, AUTO_SIZE)!!
        set(style) {
            PreferenceUtil.save(SP_COVER_STYLE, style)
        }
}
