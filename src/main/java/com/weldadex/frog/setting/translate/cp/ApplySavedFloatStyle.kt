/*
 * Copies saved float-style settings into the screen's Compose state holders, and a null entity
 * leaves its state untouched. The type entity holds a JSON FloatStyleConfig that sets type and
 * filePath together. Colour, alpha and size are single values parsed from their entity's config.
 */
package com.weldadex.frog.setting.translate.cp

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.config.FloatStyleConfig
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.safeToFloat
import com.weldadex.frog.utils.safeToInt

/**
 * 文件说明：
 * 该文件定义TranslateStyleFloatDizScreen的一部分实现：applySavedFloatStyle。
 */

internal fun applySavedFloatStyle(
    typeResult: SettingEntity?,
    colorResult: SettingEntity?,
    alphaResult: SettingEntity?,
    sizeResult: SettingEntity?,
    type: MutableIntState,
    filePath: MutableState<String>,
    tintColor: MutableIntState,
    floatAlpha: MutableFloatState,
    floatSize: MutableFloatState,
) {
    // If the JSON cannot be turned into a FloatStyleConfig, neither type nor filePath is changed,
    // so the two never come from different saves.
    typeResult?.let { entity ->
        GsonUtil.fromJson(entity.config, FloatStyleConfig::class.java)?.let { config ->
            type.intValue = config.type
            filePath.value = config.path
        }
    }
    colorResult?.let { entity ->
        // 解析失败时保留当前颜色
        tintColor.intValue = entity.config.safeToInt(tintColor.intValue)
    }
    // Unlike the colour, alpha is not given the current state as its fallback, so a bad stored
    // value yields 1f rather than the previous alpha.
    alphaResult?.let { entity ->
        floatAlpha.floatValue = entity.config.safeToFloat(1f)
    }
    // Size likewise uses a fixed 64f fallback instead of the current size.
    sizeResult?.let { entity ->
        floatSize.floatValue = entity.config.safeToFloat(64f)
    }
}
