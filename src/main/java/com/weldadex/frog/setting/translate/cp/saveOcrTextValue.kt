/*
 * Writes the same COLOR_OCR_TEXT key as saveOcrTextColor, so whichever runs last decides the
 * stored OCR text color.
 */
package com.weldadex.frog.setting.translate.cp

import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity

// 保存OCR文本颜色
suspend fun saveOcrTextValue(
        value: Int,
) {
    SettingDaoHelper.upDateConfig(
        SettingEntity(
            SettingConfigName.COLOR_OCR_TEXT,
            value.toString()
        )
    )
}
