/*
 * Two text sizing modes, each with an integer code and a label.
 */
package com.weldadex.frog.room.config

enum class AccessTextSizeMode(val type: Int, val desc: String) {
    AUTO_MODE(0, "字体跟随控件大小"),
    FIXED_MODE(1, "字体跟随翻译结果大小");
}
