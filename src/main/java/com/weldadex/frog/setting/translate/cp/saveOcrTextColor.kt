/*
 * Stores the OCR text color as a decimal string under COLOR_OCR_TEXT, which
 * loadTranslateStyleResults reads back.
 */
package com.weldadex.frog.setting.translate.cp

import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity

// 保存OCR文本颜色
suspend fun saveOcrTextColor(
        color: Int,
) {
    SettingDaoHelper.upDateConfig(
        SettingEntity(
            SettingConfigName.COLOR_OCR_TEXT,
            color.toString()
        )
    )
}
