/*
 * Two operation modes, each with a label and an integer code, plus a lookup from code back to
 * mode.
 */
package com.weldadex.frog.room.config

enum class FloatOptMode(val desc: String, val type: Int) {
    STANDARD_OPT("经典长短按操作", 1),
    MENU_OPT("短按翻译/长按菜单操作", 2);

    companion object {

        /**
         * Scans values() in declaration order; any unmatched code, such as 0 or 3, falls back to
         * STANDARD_OPT.
         */
        fun getOptType(type: Int): FloatOptMode {
            for (value in values()) {
                if (type == value.type) {
                    return value
                }
            }
            return STANDARD_OPT
        }
    }
}
