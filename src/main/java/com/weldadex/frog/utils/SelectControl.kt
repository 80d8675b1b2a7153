/*
 * Holds the text-selection and OCR settings as properties backed by PreferenceUtil, reading on
 * every get and writing on every set. Nothing is cached, so changes persist immediately. Values
 * are stored as given with no range check; the mode constants are the expected values for
 * selectMode and clipboardMode.
 */
package com.weldadex.frog.utils

import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil

/**
 * @Description 所有选择配置项
 */
object SelectControl {

    const val MODE_FINGER = 1//手指模式
    const val MODE_RECT = 2//框选模式

    const val ONLY_OCR_TEXT = 1//模式：仅文字识别
    const val ONLY_TRANSLATE_TEXT = 2//模式：仅翻译
    const val OCR_AND_TRANSLATE_TEXT = 3//模式：识别+翻译

    private val SP_CLIPBOARD_OPEN = PreferenceKey.CLIPBOARD_OPEN.key
    private val SP_CLIPBOARD_MODE = PreferenceKey.CLIPBOARD_MODE.key
    private val SP_SELECT_MODE = PreferenceKey.SELECT_MODE.key

    //是否过滤空行 默认过滤
    private val SP_FILTER_NEW_LINE = PreferenceKey.FILTER_NEW_LINE.key

    private val SP_CLICK_SWITCH = PreferenceKey.CLICK_SWITCH.key //是否需要点击切换

    private val SP_WATER_MARK_STATUS = PreferenceKey.FILTER_WATER_MARK_STATUS.key //水印是否开启过滤
    private val SP_WATER_MARK_CONTENT = PreferenceKey.FILTER_WATER_MARK_CONTENT.key//水印过滤内容

    /**
     * Defaults to MODE_RECT (2) until a value is saved.
     */
    var selectMode: Int
        get() = PreferenceUtil.get(SP_SELECT_MODE, MODE_RECT)
        set(value) = PreferenceUtil.save(SP_SELECT_MODE, value)

    var isFilterNewLine: Boolean
        get() = PreferenceUtil.get(SP_FILTER_NEW_LINE, true)
        set(value) = PreferenceUtil.save(SP_FILTER_NEW_LINE, value)

    var isAutoCopy: Boolean
        get() = PreferenceUtil.get(SP_CLIPBOARD_OPEN, false)
        set(value) = PreferenceUtil.save(SP_CLIPBOARD_OPEN, value)

    /**
     * Defaults to ONLY_OCR_TEXT (1); 2 and 3 add translation as listed above.
     */
    var clipboardMode: Int
        get() = PreferenceUtil.get(SP_CLIPBOARD_MODE, ONLY_OCR_TEXT)
        set(value) = PreferenceUtil.save(SP_CLIPBOARD_MODE, value)

    /**
     * Getter and setter pair for one key, defaulting to false.
     */
    fun getCLickSwitch(): Boolean {
        return PreferenceUtil.get(SP_CLICK_SWITCH, false)
    }

    fun setClickSwitch(sw: Boolean) {
        PreferenceUtil.save(SP_CLICK_SWITCH, sw)
    }

    var waterMarkOpen: Boolean
        get() = PreferenceUtil.get(SP_WATER_MARK_STATUS, false)
        set(value) = PreferenceUtil.save(SP_WATER_MARK_STATUS, value)

    /**
     * A null from PreferenceUtil maps to an empty string, so callers get a non-null value.
     */
    var waterMarkContent: String
        get() = PreferenceUtil.get(SP_WATER_MARK_CONTENT, "") ?: ""
        set(content) = PreferenceUtil.save(SP_WATER_MARK_CONTENT, content)

}
