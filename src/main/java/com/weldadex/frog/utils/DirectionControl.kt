/*
 * Persists reading-layout settings through PreferenceUtil: orientation, reading direction, a grey
 * threshold and a text colour code. Each property reads or writes the store on every access and
 * supplies a default when nothing is saved. The constant groups use separate number ranges (1–2,
 * 11–12 and 21–22), so values from different groups never coincide.
 */
package com.weldadex.frog.utils

import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil

/**
 * function: 朝向控制
 */
object DirectionControl {
    const val HORIZONTAL: Int = 1
    const val VERTICAL: Int = 2

    const val LEFT_2_RIGHT: Int = 11
    const val RIGHT_2_LEFT: Int = 12

    const val COLOR_BLACK: Int = 21
    const val COLOR_WHITE: Int = 22
    private val SP_ORIENTATION = PreferenceKey.ORIENTATION.key
    private val SP_LEFT_OR_RIGHT = PreferenceKey.LEFT_OR_RIGHT.key
    /**
     * These two keys are literal strings rather than PreferenceKey entries.
     */
    private const val SP_THRESHOLD = "key_orientation_threshold"
    private const val SP_TEXT_COLOR = "key_orientation_text_color"
    // 是否支持朝向控制
    fun isSupportControl(language: LanguageType): Boolean {
        // Only these three language types allow orientation control; every other LanguageType
        // returns false.
        return language == LanguageType.CHN_ENG || LanguageType.JAP == language || LanguageType.KOR == language
    }

    var orientation: Int
        get() = PreferenceUtil.get(SP_ORIENTATION, HORIZONTAL)!!
        set(orientation) {
            PreferenceUtil.save(SP_ORIENTATION, orientation)
        }

    var leftOrRight: Int
        get() = PreferenceUtil.get(SP_LEFT_OR_RIGHT, LEFT_2_RIGHT)!!
        set(leftOrRight) {
            PreferenceUtil.save(SP_LEFT_OR_RIGHT, leftOrRight)
        }

    /**
     * Stored grey threshold (20..228) that splits the text from the background; defaults to 128.
     */
    var threshold: Int
        get() = PreferenceUtil.get(SP_THRESHOLD, 128)
        set(threshold) {
            // The value is saved exactly as given; no range check happens here.
            PreferenceUtil.save(SP_THRESHOLD, threshold)
        }

    /**
     * Stored colour of the text to recognise; defaults to COLOR_BLACK.
     */
    var textColor: Int
        get() = PreferenceUtil.get(SP_TEXT_COLOR, COLOR_BLACK)
        set(textColor) {
            PreferenceUtil.save(SP_TEXT_COLOR, textColor)
        }
}
