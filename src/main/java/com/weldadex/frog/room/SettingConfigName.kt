/*
 * Names every stored setting. Each entry pairs the key string written to the settings table with a
 * Chinese description, and findSettingConfigFromKey turns a stored key back into an entry. Keys
 * must stay unique, since lookup returns the first entry whose key matches. An unknown key gives
 * UNKNOW_SETTING instead of throwing.
 */
package com.weldadex.frog.room

enum class SettingConfigName(val configName : String, val desc : String) {
    /**
     * Fallback returned by findSettingConfigFromKey for any key that no other entry declares.
     */
    UNKNOW_SETTING("error_setting", "未知的设置类型"),

    //百度语音识别配置
    ASR_ACCOUNT("asr_account","百度语音识别账号信息"),
    ASR_DST_LANGUAGE("asr_dst_language","百度语音识别目标语言"),

    //ocr配置
    OCR_LANGUAGE("ocr_language","OCR识别的语言类型"),

    TRANSLATE_LANGUAGE("translate_language","翻译的目标语言"),
    FILTER_WORDS("filter_words","翻译需要过滤的字符数组"),
    REPLACE_WORDS("replace_words","翻译需要替换的字符数组"),
    REPLACE_WORDS_TRANSLATE_RESULT("replace_words_translate_result","翻译结果需要替换的字符数组"),

    //发消息
    EDIT_SRC_LANGUAGE("edit_input_src_language", "输入模式的源语言"),
    EDIT_DST_LANGUAGE("edit_input_dst_language", "输入模式的翻译目标语言"),

    //基础配置
    ERROR_TIP_CONFIG("error_tip_config","是否提示错误信息"),
    MULTIPLE_FLOAT_MODE_NUM("multiple_float_mode_num","多悬浮窗模式的数量"),

    //辅助功能
    ACCESS_SRC_LANGUAGE("access_src_language", "辅助翻译的翻译源语言语言"),
    ACCESS_DST_LANGUAGE("access_dst_language", "辅助翻译的翻译目标语言"),

    //配置的颜色
    COLOR_OCR_TEXT("ocr_text_color","识别的文字颜色"),
    COLOR_TRANSLATE_TEXT("translate_text_color","翻译的文字颜色"),

    //展示UI的时候的配置
    TRANSLATE_VIEW_OUT_TOUCH_DISMISS("translate_view_out_touch_dismiss","翻译结果框，点击外面的时候，是否消失"),
    COLOR_ALPHA_BG_RESULT("color_bg_result","背景框的颜色和透明度"),
    TEXT_SIZE_FLOAT("text_size_float","显示的文字大小"),

    //浮窗表现的设置
    FLOAT_SIZE("float_size","浮窗图片大小_pt"),
    FLOAT_ALPHA("float_alpha","浮窗的透明度_0-255"), //透明度：范围为 0 到 255 之间的整数，数值越大透明度越低
    FLOAT_COLOR("float_color","浮窗的颜色"),
    TRANSLATE_ACCOUNT_ORDER("translate_account_order","指定翻译顺序（指定用第三方账号还是指定用个人账号）"),
    FLOAT_STYLE_TYPE("float_style_type","自定义浮窗样式，1是标准，2是ghost，3是自选图片"),

    //开关类配置
    FLOAT_TEXT_STROKE_INFO("float_text_stroke_info","字体的描边颜色开关"),

    FLOAT_RESULT_SHOW_TYPE("float_result_show_type","识别结果显示类型0浮窗1覆盖"),

    MEMBER_TRANSLATE_PLATFORM("member_translate_platform", "用户翻译平台选择"),
    MEMBER_OCR_PLATFORM("member_ocr_platform", "用户ocr识别平台选择"),

    FLOAT_OPT_MODE("float_operate_mode","浮窗的操作模式/菜单还是标准"),


    //开关类配置
    GAME_HANDLE_CONFIG_INFO("game_handle_config_info","游戏手柄是否开启等配置"),

    //任务部分配置
    APP_ACCESSIBILITY_TRANSLATE_TIME("app_accessibility_translate_time", "app实时翻译的间隔时间"),

    //开关类配置
    AUDIO_FUN_OPEN("app_audio_open", "是否开启了语音tts功能"),


    APP_REAL_TIME_MODE("app_real_time_mode", "应用实时翻译模式，全屏还是区域"),

    /**
     * The semicolon ends the entry list, and Kotlin requires it before the companion object that
     * follows.
     */
    ;


    companion object{
        /**
         * Scans entries in declaration order and compares configName exactly, case included. For
         * example, "ocr_language" yields OCR_LANGUAGE, while "OCR_LANGUAGE" yields UNKNOW_SETTING.
         */
        fun findSettingConfigFromKey(key: String): SettingConfigName{
            return entries.find {
                it.configName == key
            } ?: UNKNOW_SETTING
        }
    }
}
