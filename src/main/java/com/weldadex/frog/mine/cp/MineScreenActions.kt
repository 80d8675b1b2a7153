package com.weldadex.frog.mine.cp

/**
 * 我的页面的点击回调分组。
 * 文件路径：com/weldadex/frog/mine/cp/MineScreenActions.kt
 */
internal data class MineScreenActions(
    val onBindClick: () -> Unit,
    val onTaskClick: () -> Unit,
    val onTranslateSettingClick: () -> Unit,
    val onCourseClick: () -> Unit,
    val onAppRealtimeClick: () -> Unit,
    val onArchivesClick: () -> Unit,
    val onTtsClick: () -> Unit,
    val onSpecialClick: () -> Unit,
    val onMoreClick: () -> Unit,
    val onAboutClick: () -> Unit
)
