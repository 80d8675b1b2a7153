/*
 * Lists the preference entries, each pairing the string used as the stored preference name with a
 * description. The companion maps a raw key string back to its entry by scanning values() in
 * declaration order and falls back to UN_KNOW. It also reports whether a string matches any
 * entry's key. PositionRecordManager stores its JSON under POSITION_RECORD.key.
 */
package com.weldadex.frog.utils.preference

/**
 * key is the name the lookups below compare against; desc is descriptive text that the shown code
 * never reads.
 */
enum class PreferenceKey(val key : String,val desc : String) {
    /*
     1、初始值
     2、引导页面
     * */
    UN_KNOW("unKnow_key","未知的Key"),
    USER_GUIDE("user_guide","用户是否启动了引导页面"),
    USER_CLIENT_ID("user_client_id","用户标记"),
    USER_INFO("user_info","用户的账号信息"),//用户的账号
    RECORD_ENABLE("sp_enable_record","是否开启记录用户的识别记录"),//记录用户的数据
    RECORD_ENABLE_STORY("sp_enable_record_story","是否开启记录用户剧情模式的记录"),//记录用户剧情模式的数据
    TRANSLATE_REMAIN_COUNT("translate_remain_count","翻译剩余次数"),
    NEW_USER_TIP("sp_new_user_tip","是否查看了新手引导"),
    NEW_USER_TIP_60("sp_new_user_tip_6","6.0版本新手引导，是否查看了新手引导"),
    CLIPBOARD_OPEN("sp_clipboard_open","剪贴板是否打开"),
    CLIPBOARD_MODE("sp_clipboard_mode","剪贴板模式"),
    SELECT_MODE("key_select_mode","选择模式"),
    FILTER_NEW_LINE("key_filter_new_line","是否过滤换行符"),
    CLICK_SWITCH("key_click_switch","长短按切换"),
    SHOW_PRIVACY_FLAG("sp_privacy_show","初始化是否显示了隐私协议"),
    USER_AGREE_PRIVACY("sp_user_agree_account_privacy","隐私协议"),//用户是否同意了隐私协议
    USER_FIRST_ENTER_TIME("sp_user_first_time","第一次打开App的时间"),
    DIY_CONFIG_INFO("sp_diy_config_info","自定义结果框"),
    ORIENTATION("key_orientation","识别字体方向/横竖"),
    LEFT_OR_RIGHT("key_left_or_right","识别字的从左右or右左"),
    TRANSLATE_MODE("sp_translate_mode","翻译模式"),
    TRANSLATE_FAST_DELAY("sp_translate_fast_delay_time_millis","快速翻译模式的延迟时间"),
    STORE_ENHANCED_MODE("sp_store_enhanced_mode","适配Android14的故事模式的增强模式，可以覆盖显示"),

    SHOW_TIME_LONG("sp_show_time_auto_long","自动关闭的时长"),
    SHOW_TIME_OPEN("sp_show_time_open","是否打开自动关闭"),

    GOOGLE_TRANSLATE_OFFLINE_SUPPORT_LIST("sp_google_translate_offline_support_list","谷歌离线翻译支持的文字列表"),
    HW_TRANSLATE_OFFLINE_SUPPORT_LIST("sp_huawei_translate_offline_support_list","华为离线翻译支持的文字列表"),
    USE_COUNT("app_use_count","app已经使用的翻译次数"),
    USER_FLOAT_GUIDE_SHOW("user_float_show","浮窗提示是否提示过"),
    USER_SYSTEM_FLOAT_SHOW("user_system_float_show","系统权限界面是否提醒过"),
    USER_SYSTEM_ACCESSIBILITY_SHOW("user_system_accessibility_show","系统辅助权限界面是否提醒过"),
    SIMULATOR_SETTING("simulator_setting","模拟器的设置"),
    COVER_TEXT_STYLE("cover_text_style","覆盖显示时，字体显示大小的方法"),
    USER_PERSONAL_AD("user_personal_ad","个性化推荐广告"),
    USER_USE_THRESHOLD("user_use_threshold","用户使用阈值"),


    USER_TIP_5_STAR_TIME("sp_tip_5_star_time","上次提醒用户去评价5星的时间"),
    USER_BITMAP_TYPE_ERROR("get_bitmap_type_config_start","用户的获取的图片属性错误"),
    ANDROID_14_SCREEN_SETTING("android_14_screen","部分Android14需要重新申请权限，部分不需要"),

    VPN_MODE("vpn_cross_mode","VPN开启的时候，尝试用香港服务器做代理"),
    USER_TIP_BUY_REMOVE("sp_tip_buy_remove","提醒用户去买永久去广告"),
    RED_POINT_TASK("red_point_task_flag","小红点——用于标识用户是否点击过任务"),
    RED_POINT_CASH("red_point_cash_flag","小红点——用于标识用户是否点击过现金"),
    FILTER_WATER_MARK_STATUS("filter_water_mark_status","过滤水印功能是否打开"),
    FILTER_WATER_MARK_CONTENT("filter_water_mark_content","需要过滤的水印内容"),
    REAL_TIME_NEW_USER_TIP("real_time_sp_new_user_tip","应用实时翻译，门口较高，看用户是否已经看过"),
    LIVE_CONTENT_RECORD("sp_live_content_record","直播的评论信息记录"),
    AI_MODE("ai_mode","ai模式是否打开，用来开启"),
    AI_PROMPT("ai_prompt","ai模式的提示词，用来保存用户自定义的"),
    STORY_HISTORY_TIP("story_history_tip","提示剧情模式可以查看过往剧情"),
    /**
     * PositionRecordManager keeps the whole serialized PositionConfig as one string under this
     * key, so changing the key string leaves previously saved positions unread.
     */
    POSITION_RECORD("position_config_info","记录各种需要记录的位置信息"),
    ROOM_SCREEN_NEW_FOLDER("room_screen_new_folder","新建默认文件夹"),
    ROOM_STORY_NEW_FOLDER("room_story_new_folder","新建默认文件夹"),
    ROOM_SCREEN_NEW_FOLDER_TIP("room_screen_new_folder_tip","提示全屏过创建文件夹的次数"),
    ROOM_STORY_NEW_FOLDER_TIP("room_story_new_folder_tip","提示剧情模式创建默认文件夹"),
    GLOSSARY_CONFIG("sp_glossary_config","术语表的相关配置"),


    /**
     * The semicolon ends the entry list; Kotlin requires it before the companion object.
     */
    ;

    companion object {
        /**
         * Compares against each entry's key, not its enum name. So
         * findPreferenceFromKey("user_guide") returns USER_GUIDE, while "USER_GUIDE" or any
         * unmatched string returns UN_KNOW. values() builds a new array on each call.
         */
        fun findPreferenceFromKey(key : String) : PreferenceKey {
            for (value in values()) {
                if(key == value.key) {
                    return value
                }
            }
            // An unmatched key yields UN_KNOW rather than null, which is the same result as
            // passing UN_KNOW's own key "unKnow_key".
            return UN_KNOW
        }

        /**
         * Uses the same scan but returns a Boolean. It is true for any entry's key, including
         * UN_KNOW's, and false otherwise; an empty string gives false because no listed key is
         * empty.
         */
        fun supportExport(key: String) : Boolean {
            for (value in values()) {
                if(key == value.key ){
                    return true
                }
            }
            return false
        }
    }

}
