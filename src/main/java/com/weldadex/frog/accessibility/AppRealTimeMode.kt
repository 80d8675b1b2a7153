/*
 * Real-time translation modes; type is the value stored under APP_REAL_TIME_MODE.
 */
package com.weldadex.frog.accessibility

enum class AppRealTimeMode(val type : Int,val desc : String) {
    FULL_SCREEN(0,"全屏实时翻译"),
    AREA_SCREEN(1,"直播评论翻译")
}
