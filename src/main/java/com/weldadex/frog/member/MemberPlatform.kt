/*
 * Lists the platforms the user can pick for OCR and translation. Each one has a saved numeric type
 * code and resource ids for its name text, features text and icon. The type codes are not the enum
 * ordinals and have gaps (0, 1, 2, 5, 6, 7, 16, 10000, 20000), so stored settings must be mapped
 * back through findPlatformFromType rather than by position. The view model decides which entries
 * each list shows, and uses translateDescRes or ocrDescRes depending on the list.
 */
package com.weldadex.frog.member

import com.weldadex.frog.R

/**
 * desc is a fixed label; the view model shows the resource strings, not desc. type is the value
 * saved as a string in settings and used as the cache id, so changing a code stops existing saved
 * choices from matching.
 */
enum class MemberPlatform(
    val desc: String,
    val type: Int,
    val translateDescRes: Int,
    val ocrDescRes: Int,
    val resId: Int,
    val ocrFeaturesRes: Int,
    val translateFeaturesRes: Int
) {
    BAIDU(
        desc = "百度",
        type = 0,
        translateDescRes = R.string.member_platform_translate_baidu_desc,
        ocrDescRes = R.string.member_platform_ocr_baidu_desc,
        resId = R.drawable.platform_baidu,
        ocrFeaturesRes = R.string.member_platform_ocr_baidu_features_desc,
        translateFeaturesRes = R.string.member_platform_translate_baidu_features_desc
    ),
    YOUDAO(
        desc = "有道",
        type = 1,
        translateDescRes = R.string.member_platform_translate_youdao_desc,
        ocrDescRes = R.string.member_platform_ocr_youdao_desc,
        resId = R.drawable.platform_youdao,
        ocrFeaturesRes = R.string.member_platform_ocr_youdao_features_desc,
        translateFeaturesRes = R.string.member_platform_translate_youdao_features_desc
    ),
    TX(
        desc = "腾讯",
        type = 2,
        translateDescRes = R.string.member_platform_translate_tx_desc,
        ocrDescRes = R.string.member_platform_ocr_tx_desc,
        resId = R.drawable.platform_tencent,
        ocrFeaturesRes = R.string.member_platform_translate_tx_features_desc,
        translateFeaturesRes = R.string.member_platform_translate_tx_features_desc
    ),
    /**
     * Shares BAIDU's OCR text and icon. Its type 5 is the translate default in the view model.
     */
    BAIDUMT(
        desc = "百度机器翻译",
        type = 5,
        translateDescRes = R.string.member_platform_translate_baidu_mt_desc,
        ocrDescRes = R.string.member_platform_ocr_baidu_desc,
        resId = R.drawable.platform_baidu,
        ocrFeaturesRes = R.string.member_platform_translate_baidu_mt_features_desc,
        translateFeaturesRes = R.string.member_platform_translate_baidu_mt_features_desc
    ),

    /**
     * GOOGLE_OFFLINE and HW_OFFLINE are in neither of the view model's lists, so a stored 6 or 7
     * posts rows with nothing selected.
     */
    GOOGLE_OFFLINE(
        desc = "谷歌离线",
        type = 6,
        translateDescRes = R.string.member_platform_translate_google_offline_desc,
        ocrDescRes = R.string.member_platform_ocr_google_offline_desc,
        resId = R.drawable.platform_google,
        ocrFeaturesRes = R.string.member_platform_ocr_google_offline_features_desc,
        translateFeaturesRes = R.string.member_platform_translate_google_offline_features_desc
    ),
    HW_OFFLINE(
        desc = "华为离线",
        type = 7,
        translateDescRes = R.string.member_platform_translate_hw_offline_desc,
        ocrDescRes = R.string.member_platform_ocr_hw_offline_desc,
        resId = R.drawable.platform_hw,
        ocrFeaturesRes = R.string.member_platform_ocr_hw_offline_features_desc,
        translateFeaturesRes = R.string.member_platform_translate_hw_offline_features_desc
    ),
    /**
     * DEEPL, CUSTOM and DEEP_SEEK point their OCR fields at their translate strings, and none of
     * them is in the view model's OCR list.
     */
    DEEPL(
        desc = "DeepL",
        type = 10000,
        translateDescRes = R.string.member_platform_translate_deepl_desc,
        ocrDescRes = R.string.member_platform_translate_deepl_desc,
        resId = R.drawable.platform_deepl,
        ocrFeaturesRes = R.string.member_platform_translate_deepl_features_desc,
        translateFeaturesRes = R.string.member_platform_translate_deepl_features_desc
    ),
    CUSTOM(
        desc = "自定义翻译",
        type = 20000,
        translateDescRes = R.string.member_platform_translate_custom_desc,
        ocrDescRes = R.string.member_platform_translate_custom_desc,
        resId = R.drawable.platform_custom,
        ocrFeaturesRes = R.string.member_platform_translate_custom_features_desc,
        translateFeaturesRes = R.string.member_platform_translate_custom_features_desc
    ),
    DEEP_SEEK(
        desc="DeepSeek",
        type = 16,
        translateDescRes = R.string.member_platform_translate_deep_seek_desc,
        ocrDescRes = R.string.member_platform_translate_deep_seek_desc,
        resId = R.drawable.platform_deepseek,
        ocrFeaturesRes = R.string.member_platform_translate_deep_seek_features_desc,
        translateFeaturesRes = R.string.member_platform_translate_deep_seek_features_desc
    );

    companion object {
        /**
         * Does a linear search over all entries by type. An unknown code such as 3 returns null,
         * and the view model then posts nothing.
         */
        fun findPlatformFromType(type: Int): MemberPlatform? {
            for (platform in values()) {
                if (type == platform.type) return platform
            }
            return null
        }
    }
}
