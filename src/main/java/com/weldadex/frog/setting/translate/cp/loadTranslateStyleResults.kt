/*
 * Loads the five translate-style settings and pushes them into the caller's Compose states. The
 * fetches run one after another in the caller's coroutine context. Only after all five finish does
 * it switch to the main dispatcher to apply them, so every state write lands in a single
 * main-thread block.
 */
package com.weldadex.frog.setting.translate.cp

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.config.TextStrokeConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载翻译样式结果
 */
suspend fun loadTranslateStyleResults(
    bgAlphaState: MutableIntState,
    bgColorState: MutableIntState,
    ocrTextColorState: MutableIntState,
    translateColorState: MutableIntState,
    defaultSizePx: Int,
    textSizePxState: MutableFloatState,
    strokeConfigState: MutableState<TextStrokeConfig>,
) {
    // Each result is nullable, and applyTranslateStyleResults leaves the matching state unchanged
    // for a null one.
    val bgResult = SettingDaoHelper.fetchConfigInfo(SettingConfigName.COLOR_ALPHA_BG_RESULT)
    val ocrResult = SettingDaoHelper.fetchConfigInfo(SettingConfigName.COLOR_OCR_TEXT)
    val transResult = SettingDaoHelper.fetchConfigInfo(SettingConfigName.COLOR_TRANSLATE_TEXT)
    val sizeResult = SettingDaoHelper.fetchConfigInfo(SettingConfigName.TEXT_SIZE_FLOAT)
    val strokeResult = SettingDaoHelper.fetchConfigInfo(SettingConfigName.FLOAT_TEXT_STROKE_INFO)

    // Compose state writes happen on the main thread here, and the function returns only after
    // they are applied.
    withContext(Dispatchers.Main) {
        applyTranslateStyleResults(
            bgResult = bgResult,
            ocrResult = ocrResult,
            transResult = transResult,
            sizeResult = sizeResult,
            strokeResult = strokeResult,
            bgAlphaState = bgAlphaState,
            bgColorState = bgColorState,
            ocrTextColorState = ocrTextColorState,
            translateColorState = translateColorState,
            defaultSizePx = defaultSizePx,
            textSizePxState = textSizePxState,
            strokeConfigState = strokeConfigState,
        )
    }
}
