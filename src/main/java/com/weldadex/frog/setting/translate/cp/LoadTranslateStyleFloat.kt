/*
 * Reads the stored size, color and alpha for the floating translation style from settings and
 * writes them into Compose states supplied by the caller.
 */
package com.weldadex.frog.setting.translate.cp

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.utils.safeToFloat
import com.weldadex.frog.utils.safeToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each default is handed to the conversion helper, not applied directly, so a setting with no
 * stored row leaves its state unchanged.
 */
suspend fun loadTranslateStyleFloat(
    defaultSize: Float,
    floatSize: MutableFloatState,
    defaultColorInt: Int,
    color: MutableIntState,
    defaultAlpha: Float,
    alpha: MutableFloatState,
) {
    // All three lookups finish on the caller's dispatcher before any state is written.
    val sizeConfig = SettingDaoHelper.fetchConfigInfo(SettingConfigName.FLOAT_SIZE)
    val colorConfig = SettingDaoHelper.fetchConfigInfo(SettingConfigName.FLOAT_COLOR)
    val alphaConfig = SettingDaoHelper.fetchConfigInfo(SettingConfigName.FLOAT_ALPHA)
    // Stored values are applied to the Compose states on the main thread
    withContext(Dispatchers.Main) {
        // Null configs are skipped individually, so one missing setting does not block the others.
        sizeConfig?.let { floatSize.floatValue = it.config.safeToFloat(defaultSize) }
        colorConfig?.let { color.intValue = it.config.safeToInt(defaultColorInt) }
        alphaConfig?.let { alpha.floatValue = it.config.safeToFloat(defaultAlpha) }
    }
}
