/*
 * Maps integer link-type codes to enum entries.
 */
package com.weldadex.frog.home.mode

enum class MarqueeLinkType(val type: Int, val desc: String) {
    UNKOWN(-1, "未知类型"),
    INNER_H5(1, "跳转内部H5");

    companion object {
        // 根据提供的 index 值找到对应的枚举类型
        fun findTypeFromIndex(index: Int): MarqueeLinkType {
            // For example, 1 gives INNER_H5, while 0, 2 or -1 give UNKOWN.
            return entries.find { it.type == index } ?: UNKOWN
        }
    }
}
