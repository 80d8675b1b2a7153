/*
 * Keeps the translation and OCR credentials and two success flags in preferences through
 * PreferenceUtil, and reports whether setup is complete. Every getter reads preferences again on
 * each access, so a value saved anywhere is seen at once. A null read becomes an empty string.
 */
package com.weldadex.frog.utils

import com.weldadex.frog.utils.preference.PreferenceUtil

/**
 * 保存一些配置
 */
object ConfigUtil {
    private const val SP_BAIDU_TRANSLATE_APP_ID = "sp_baidu_translate_appid"
    private const val SP_BAIDU_TRANSLATE_MIYAO = "sp_baidu_translate_miyao"
    private const val SP_BAIDU_OCR_KEY = "sp_baidu_ocr_key"
    const val DEFAULT_OCR_KEY = ""
    private const val SP_BAIDU_OCR_SECRET = "sp_bai_ocr_secret"
    const val DEFAULT_OCR_SECRET = ""
    private const val SP_BAIDU_OCR_SUCCESS = "sp_baidu_success"
    private const val SP_BAIDU_TRANSLATE_SUCCESS = "sp_baidu_translate_success"
    const val DEFAULT_TRANSLATE_APPID = ""
    const val DEFAULT_TRANSLATE_MIYAO = ""
    /**
     * The two success flags are read only by configSuccess, where a saved false marks the setup as
     * incomplete.
     */
    fun setTranslateSuccess(success: Boolean) {
        PreferenceUtil.save(SP_BAIDU_TRANSLATE_SUCCESS, success)
    }

    fun setOcrSuccess(success: Boolean) {
        PreferenceUtil.save(SP_BAIDU_OCR_SUCCESS, success)
    }

    var translateAppId: String
        get() = PreferenceUtil.get(SP_BAIDU_TRANSLATE_APP_ID, "") ?: ""
        set(app) {
            PreferenceUtil.save(SP_BAIDU_TRANSLATE_APP_ID, app)
        }
    /**
     * Read-only property; its value is written through setTranslateMiYao.
     */
    val translateMiyao: String
        get() = PreferenceUtil.get(SP_BAIDU_TRANSLATE_MIYAO, "") ?: ""

    fun setTranslateMiYao(miyao: String) {
        PreferenceUtil.save(SP_BAIDU_TRANSLATE_MIYAO, miyao)
    }

    var ocrKey: String
        get() = PreferenceUtil.get(SP_BAIDU_OCR_KEY, "") ?: ""
        set(key) {
            PreferenceUtil.save(SP_BAIDU_OCR_KEY, key)
        }
    /**
     * Read-only property; its value is written through setOcrSecret.
     */
    val ocrSecret: String
        get() = PreferenceUtil.get(SP_BAIDU_OCR_SECRET, "") ?: ""

    fun setOcrSecret(secret: String) {
        PreferenceUtil.save(SP_BAIDU_OCR_SECRET, secret)
    }

    /**
     * Returns true only when all four stored strings are non-empty and neither success flag is
     * false. Both flags default to true when never saved, so filled-in credentials count as
     * configured until a false is stored.
     */
    fun configSuccess(): Boolean {
        return (translateAppId.length > 0 && translateMiyao.length > 0
                && ocrSecret.length > 0 && ocrKey.length > 0 && PreferenceUtil.get(
            SP_BAIDU_OCR_SUCCESS,
            true
        ) && PreferenceUtil.get(SP_BAIDU_TRANSLATE_SUCCESS, true))
    }
}
