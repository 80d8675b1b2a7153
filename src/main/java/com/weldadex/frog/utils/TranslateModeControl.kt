/*
 * Stores the translation mode, the fast-mode delay and the store-enhanced flag as preferences,
 * each read with a default so callers get a value before anything is saved. The fast-mode running
 * flag is kept only in memory. The translateMode getter and setter pass an Int straight through
 * without checking it against the constants listed here.
 */
package com.weldadex.frog.utils

import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil

object TranslateModeControl {

    /*标准模式*/
    const val STANDARD_MODE = 1

    /*极速模式*/
    const val FAST_MODE = 2

    /*双层悬浮窗模式*/
    const val DOUBLE_FLOAT_MODE = 3

    /*全屏模式*/
    const val FULL_SCREEN_MODE = 4

    const val STORY_MODE = 5

    /*日漫翻译模式*/
    const val JP_COMIC = 6

    /*自动漫画模式*/
    const val AUTO_COMIC = 8

    const val SPECIAL_ANSWER_MODE = 1001

    private val SP_TRANSLATE_MODE = PreferenceKey.TRANSLATE_MODE.key
    private val SP_FAST_MODE_DELAY_TIME = PreferenceKey.TRANSLATE_FAST_DELAY.key
    private val SP_STORE_ENHANCED_MODE = PreferenceKey.STORE_ENHANCED_MODE.key
    /**
     * Used only as the read default in hasSetTranslateMode; it matches none of the mode constants,
     * so reading it back means no mode was stored.
     */
    private const val NO_SET_FLAG = -1

    // 翻译模式，默认全屏模式
    var translateMode: Int
        get() = PreferenceUtil.get(SP_TRANSLATE_MODE, FULL_SCREEN_MODE)
        set(mode) = PreferenceUtil.save(SP_TRANSLATE_MODE, mode)

    // 获取极速模式的延时时间
    // 设置极速模式的延时时间。Gives 100 until a value has been saved.
    var fastModeDelayTime: Long
        get() = PreferenceUtil.get(SP_FAST_MODE_DELAY_TIME, 100L)
        set(time) = PreferenceUtil.save(SP_FAST_MODE_DELAY_TIME, time)

    // 极速模式是否在运行：悬浮窗服务里长按暂停、继续
    var isFastRunning = true
        /**
         * Not persisted: it starts as true whenever this object is initialized and changes only
         * through pauseFastMode and resumeFastMode.
         */
        private set

    fun pauseFastMode() {
        isFastRunning = false
    }

    fun resumeFastMode() {
        isFastRunning = true
    }

    // 是否设置过翻译模式
    fun hasSetTranslateMode(): Boolean {
        // translateMode falls back to FULL_SCREEN_MODE, but this read falls back to -1, so an
        // unset preference gives false here even though translateMode would report 4.
        return NO_SET_FLAG != PreferenceUtil.get(SP_TRANSLATE_MODE, NO_SET_FLAG)
    }

    // 获取是否开启游戏内仓库增强模式
    fun isStoreEnhancedMode(): Boolean {
        return PreferenceUtil.get(SP_STORE_ENHANCED_MODE, false)
    }

    // 设置是否开启游戏内仓库增强模式
    fun setStoreEnhancedMode(enhanced: Boolean) {
        PreferenceUtil.save(SP_STORE_ENHANCED_MODE, enhanced)
    }

}
