/*
 * Change categories, each carrying an integer code in type.
 */
package com.weldadex.frog.service

/** 变更类型 */
enum class ChangeType(val type: Int) {
    /** 无效 */
    INVAILED(0),
    TRANSLATE_MODE(3),
    /** 悬浮球样式 */
    FLOAT_TYPE(2)
}
