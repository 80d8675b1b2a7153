/*
 * Writes the int as a decimal string under COLOR_TRANSLATE_TEXT, the same key
 * saveTranslateTextColor uses, so the later call wins.
 */
package com.weldadex.frog.setting.translate.cp

import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity

// 保存翻译文本颜色
suspend fun saveTranslateTextValue(
        value: Int,
) {
    SettingDaoHelper.upDateConfig(
        SettingEntity(
            SettingConfigName.COLOR_TRANSLATE_TEXT,
            value.toString()
        )
    )
}
