/*
 * Holds the layout settings of a custom translation result view as one object, loaded lazily,
 * cached in memory and stored as JSON in preferences. getConfigInfo parses the stored JSON on
 * first use or after resetConfigInfo, and falls back to defaults. Callers change the returned
 * object and then call saveConfigInfo to write it back, as setAiColor does.
 */
package com.weldadex.frog.diy

import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.google.gson.Gson

object DiyTranslateResultManager {
    const val MAX_PADDING = 30

    private val SP_DIY_CONFIG_INFO = PreferenceKey.DIY_CONFIG_INFO.key

    /**
     * These match Android's LayoutParams MATCH_PARENT and WRAP_CONTENT values, so a size field
     * holds either one of these markers or an explicit size.
     */
    const val MATCH_PARENT = -1
    const val WRAP_CONTENT = -2
    const val MIN_WIDTH = 300
    const val MIN_HEIGHT = 200

    private var configInfo: ConfigInfo? = null

    fun setAiColor(ai: Boolean) {
        val info = getConfigInfo()
        info.aiColor = ai
        saveConfigInfo()
    }

    fun getConfigInfo(): ConfigInfo {
        if (configInfo == null) {
            val configStr: String = PreferenceUtil.get(SP_DIY_CONFIG_INFO, "")
            if (configStr.isNotBlank()) {
                configInfo = GsonUtil.fromJson(configStr, ConfigInfo::class.java)
            }
            if (configInfo == null) {
                configInfo = ConfigInfo()
            }
        }
        return configInfo!!
    }

    fun saveConfigInfo() {
        // Nothing is written if the config was never loaded, so a save with no earlier get does
        // nothing.
        val configInfo = configInfo ?: return

        // A flag is set once either dimension differs from MATCH_PARENT, and it is never cleared
        // here. With the defaults, height -2 differs from -1, so the first save already sets both
        // flags.
        if (configInfo.verticalWidth != MATCH_PARENT || configInfo.verticalHeight != MATCH_PARENT) {
            configInfo.verticalSet = true
        }
        if (configInfo.horizontalWidth != MATCH_PARENT || configInfo.horizontalHeight != MATCH_PARENT) {
            configInfo.horizontalSet = true
        }

        val s = Gson().toJson(configInfo)
        PreferenceUtil.save(SP_DIY_CONFIG_INFO, s)
    }

    fun resetConfigInfo() {
        // Any unsaved changes are dropped, and the next read comes from preferences again.
        configInfo = null
        getConfigInfo()
    }

    class ConfigInfo {
        var diyOpen: Boolean = false
        var translateOnly: Boolean = true
        var verticalOrientation: Boolean = true

        var verticalWidth: Int = MATCH_PARENT
        var verticalHeight: Int = WRAP_CONTENT
        var horizontalWidth: Int = MATCH_PARENT
        var horizontalHeight: Int = WRAP_CONTENT

        var verticalPadding: Int = 0
        var horizontalPadding: Int = 0

        var verticalSet: Boolean = false
        var horizontalSet: Boolean = false

        var aiColor: Boolean = true
    }
}
