/*
 * Groups the callbacks one screen needs into a single value, including back navigation and logout
 * success.
 */
package com.weldadex.frog.setting.more.cp

data class MoreScreenActions(
    val onBack: () -> Unit,
    val onSpecialClick: () -> Unit,
    val onPermissionClick: () -> Unit,
    val onVoiceClick: () -> Unit,
    val onVideoClick: () -> Unit,
    val onExportClick: () -> Unit,
    val onLogoutSuccess: () -> Unit
)
