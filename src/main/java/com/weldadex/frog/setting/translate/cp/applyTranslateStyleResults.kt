/*
 * Writes stored translate-style settings into Compose states: each non-null entity's config string
 * is converted and assigned, while a null entity leaves its state as it was. It does no database
 * access, and loadTranslateStyleResults calls it inside the main dispatcher.
 */
package com.weldadex.frog.setting.translate.cp

import android.graphics.Color

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.config.TextStrokeConfig
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.safeToFloat
import com.weldadex.frog.utils.safeToInt

/**
 * 应用翻译样式结果
 */
fun applyTranslateStyleResults(
    bgResult: SettingEntity?,
    ocrResult: SettingEntity?,
    transResult: SettingEntity?,
    sizeResult: SettingEntity?,
    strokeResult: SettingEntity?,
    bgAlphaState: MutableIntState,
    bgColorState: MutableIntState,
    ocrTextColorState: MutableIntState,
    translateColorState: MutableIntState,
    defaultSizePx: Int,
    textSizePxState: MutableFloatState,
    strokeConfigState: MutableState<TextStrokeConfig>,
) {
    bgResult?.let {
        val color = it.config.safeToInt(0)
        // One stored ARGB int is split in two. For example, 0x80FF0000 gives alpha 128 and the
        // opaque color 0xFFFF0000, since Color.rgb sets alpha to 255.
        bgAlphaState.intValue = Color.alpha(color)
        bgColorState.intValue = Color.rgb(Color.red(color), Color.green(color), Color.blue(color))
    }
    ocrResult?.let {
        ocrTextColorState.intValue = it.config.safeToInt(Color.BLACK)
    }
    transResult?.let {
        translateColorState.intValue = it.config.safeToInt(Color.BLACK)
    }
    sizeResult?.let {
        textSizePxState.floatValue =
            it.config.safeToFloat(
                defaultSizePx.toFloat(),
            )
    }
    strokeResult?.let {
        val strokeConfig = GsonUtil.fromJson(it.config, TextStrokeConfig::class.java)
        // A null result from GsonUtil.fromJson falls back to a default TextStrokeConfig rather
        // than keeping the old value.
        strokeConfigState.value = strokeConfig ?: TextStrokeConfig()
    }
}
