package com.weldadex.frog.room.config

/**
 * The floating ball's style, stored as JSON under SettingConfigName.FLOAT_STYLE_TYPE:
 * a FloatType code, the picked picture's path (FloatType.SELF) and its tint.
 */
class FloatStyleConfig {
    var type = FloatType.STANDARD.type
    var path = ""
    var tintColor = 0
}
