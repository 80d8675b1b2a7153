/*
 * Persists whether the text hint timer is enabled and which auto-dismiss tier is chosen, reading
 * both from preferences on every access.
 */
package com.weldadex.frog.utils

import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil

/**
 * @Description 文本提示时间管理仓库
 */
object ShowTimeManager {

    private val SP_SHOW_OPEN = PreferenceKey.SHOW_TIME_OPEN.key //保存提示状态
    private val SP_SHOW_AUTO_LONG = PreferenceKey.SHOW_TIME_LONG.key//提示的时间

    //自动消失时间的档位
    //默认选中第三档
    var autoShowTime: Int
        get() = PreferenceUtil.get(SP_SHOW_AUTO_LONG, 2)
        set(value) = PreferenceUtil.save(SP_SHOW_AUTO_LONG, value)

    //是否打开文本提示显示
    fun isOpenShowTime(): Boolean {
        // Stays off until setIsOpenShowTime(true) is saved.
        return PreferenceUtil.get(SP_SHOW_OPEN, false)
    }

    fun setIsOpenShowTime(open: Boolean) {
        PreferenceUtil.save(SP_SHOW_OPEN, open)
    }

}
