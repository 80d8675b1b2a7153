/*
 * A Compose screen lets the user start or stop the input mode run by SmallPlaneService, which
 * needs the draw-over-other-apps permission. A tap checks Settings.canDrawOverlays and, if it is
 * granted, calls toggleService at once. Otherwise it shows a confirm dialog whose confirm button
 * opens the system overlay permission page through an activity-result launcher. The launcher's
 * callback checks the permission again before toggling. The screen keeps its own isRunning flag,
 * seeded from SmallPlaneService.isInputRunning() and flipped by toggleService, and that flag picks
 * both the button label and the mode sent to the service.
 */
package com.weldadex.frog.input.cp

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.base.cp.rememberSnackbarRes
import com.weldadex.components.CommonConfirmDialog
import com.weldadex.components.TopBar
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.service.SmallPlaneService

@Composable
fun InputScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val snackbar = rememberSnackbarRes()

    // 获取当前输入共存模式状态
    var isRunning by remember { mutableStateOf(SmallPlaneService.isInputRunning()) }

    // 权限弹窗状态
    var showPermissionDialog by remember { mutableStateOf(false) }

    // 启动权限管理 Intent 请求
    val startForResult = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // This runs when the user comes back from the settings page; the result code is ignored
        // and only the permission itself is checked again, so backing out without granting it
        // shows the denial snackbar instead of toggling.
        if (Settings.canDrawOverlays(context)) {
            toggleService(context, isRunning) { newState -> isRunning = newState }
        } else {
            snackbar(R.string.common_overlay_permission_deny)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 顶部标题栏
        TopBar(
            title = stringResource(id = R.string.input_mode_title),
            onBack = onBack
        )

        // 说明文字
        Text(
            text = stringResource(id = R.string.input_mode_desc),
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF4F5FA))
                .padding(15.dp),
            color = Color(0xFF999999),
            fontSize = 13.sp,
            lineHeight = 18.sp
        )

        // 开始/结束按钮
        val onClick = remember(context) {
            {
                // The lambda is remembered per context, yet it still sees the latest isRunning,
                // because the delegated variable reads its state object each time the lambda runs.
                if (!Settings.canDrawOverlays(context)) {
                    showPermissionDialog = true
                } else {
                    toggleService(context, isRunning) { newState -> isRunning = newState }
                }
            }
        }
        Box(
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 20.dp)
                .fillMaxWidth()
                .height(50.dp)
                .background(Color(0xFF405BFF), RoundedCornerShape(25.dp))
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(if (isRunning) R.string.input_mode_stop else R.string.input_mode_start),
                color = Color.White,
                fontSize = 17.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    // 权限弹窗逻辑
    if (showPermissionDialog) {
        val title = stringResource(id = R.string.login_warm_tip)
        val msg = stringResource(R.string.permission_manage_input_float)

        // Confirming opens the overlay settings page for this app's own package and hides the
        // dialog straight away, so the dialog is not shown again when the user returns.
        val onConfirm = remember(startForResult) {
            {
                startForResult.launch(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${FrogApp.frogAppInstance.packageName}")
                    )
                )
                showPermissionDialog = false
            }
        }
        val onDismiss = remember { { showPermissionDialog = false } }
        CommonConfirmDialog(
            title = title,
            content = msg,
            onConfirm = onConfirm,
            onDismissRequest = onDismiss
        )
    }
}

/**
 * The current state is flipped and sent as the "edit_input_mode" extra, 1 to start and 2 to stop.
 * For example, currentRunning false gives newRunning true and mode 1. The new state is reported
 * through the callback right after startService, without waiting for the service to confirm it.
 */
private fun toggleService(context: Context, currentRunning: Boolean, onStatusChange: (Boolean) -> Unit) {
    val newRunning = !currentRunning
    val mode = if (newRunning) 1 else 2
    val intent = Intent(context, SmallPlaneService::class.java).apply {
        putExtra("edit_input_mode", mode)
    }
    context.startService(intent)
    onStatusChange(newRunning)
}
