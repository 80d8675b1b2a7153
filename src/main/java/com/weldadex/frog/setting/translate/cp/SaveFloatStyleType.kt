/*
 * Persists the chosen float style type and file path as one JSON FloatStyleConfig under
 * FLOAT_STYLE_TYPE, the entry applySavedFloatStyle later reads back into the same two states.
 */
package com.weldadex.frog.setting.translate.cp

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.config.FloatStyleConfig
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.toJson

/**
 * 文件说明：
 * 该文件定义TranslateStyleFloatDizScreen的一部分实现：saveFloatStyleType。
 */

suspend fun saveFloatStyleType(type: MutableIntState, filePath: MutableState<String>) {
    // Starting from the stored config keeps any other fields it holds. If nothing is stored or
    // parsing returns null, a default FloatStyleConfig is used.
    val floatStyleType =
        SettingDaoHelper.fetchConfigInfo(SettingConfigName.FLOAT_STYLE_TYPE)?.config?.let {
            GsonUtil.fromJson(it, FloatStyleConfig::class.java)
        } ?: FloatStyleConfig()
    // The current state values are read once, so later edits need another call to be saved.
    floatStyleType.type = type.intValue
    floatStyleType.path = filePath.value
    val settingEntity =
        SettingEntity(SettingConfigName.FLOAT_STYLE_TYPE, floatStyleType.toJson())
    SettingDaoHelper.upDateConfig(settingEntity)
}
