package com.weldadex.frog.room.config

/**
 * 浮窗显示模式
 * FLOAT : 默认浮窗显示
 * COVER: 覆盖方式显示
 */
enum class FloatShowType(val type: Int, val desc: String) {
    /**
     * Type codes here start at 0, unlike FloatType, which starts at 1.
     */
    FLOAT(0, "默认浮窗显示"),
    COVER(1, "覆盖方式显示"),
}
