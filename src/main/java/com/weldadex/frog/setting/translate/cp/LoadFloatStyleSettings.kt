/*
 * Reads the four float-style entries and hands them to applySavedFloatStyle, which decides how
 * missing or unparseable values affect the screen state. The database reads run on the caller's
 * dispatcher. Only the state writes are moved to the main dispatcher, after every read has
 * finished.
 */
package com.weldadex.frog.setting.translate.cp

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 文件说明：
 * 该文件定义TranslateStyleFloatDizScreen的一部分实现：loadFloatStyleSettings。
 */

suspend fun loadFloatStyleSettings(
    type: MutableIntState,
    filePath: MutableState<String>,
    tintColor: MutableIntState,
    floatAlpha: MutableFloatState,
    floatSize: MutableFloatState,
) {
    // The four fetches run one after another; any may return null when nothing was saved, which
    // leaves that state unchanged.
    val typeResult = SettingDaoHelper.fetchConfigInfo(SettingConfigName.FLOAT_STYLE_TYPE)
    val colorResult = SettingDaoHelper.fetchConfigInfo(SettingConfigName.FLOAT_COLOR)
    val alphaResult = SettingDaoHelper.fetchConfigInfo(SettingConfigName.FLOAT_ALPHA)
    val sizeResult = SettingDaoHelper.fetchConfigInfo(SettingConfigName.FLOAT_SIZE)
    // The writes to the Compose state holders happen here, on the main dispatcher, rather than
    // during database access.
    withContext(Dispatchers.Main) {
        applySavedFloatStyle(
            typeResult = typeResult,
            colorResult = colorResult,
            alphaResult = alphaResult,
            sizeResult = sizeResult,
            type = type,
            filePath = filePath,
            tintColor = tintColor,
            floatAlpha = floatAlpha,
            floatSize = floatSize,
        )
    }
}
