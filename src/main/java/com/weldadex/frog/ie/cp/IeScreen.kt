package com.weldadex.frog.ie.cp

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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
import com.weldadex.frog.R
import com.weldadex.frog.body.FoodServiceImpl
import com.weldadex.frog.service.SmallPlaneService

@Composable
fun IeScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val showSnackbar = rememberSnackbarRes()

    // Read once on first composition. After that it changes only through handleToggle, so a stop
    // made elsewhere is not reflected until this screen is composed again.
    val isRunning = remember { mutableStateOf(SmallPlaneService.isIeRunning()) }
    val isShowDialog = remember { mutableStateOf(false) }

    // The overlay settings screen gives no useful result code, so the permission is checked again
    // when the user returns.
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
        if (Settings.canDrawOverlays(context)) {
            if (!SmallPlaneService.isFoodServiceRunning()) {
                requestScreenCapture(context) { mpManager, captureIntent -> }
            } else {
                handleToggle(context, isRunning.value) { isRunning.value = it }
            }
        } else {
            showSnackbar(R.string.request_float_error)
        }
    }

    val projectionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK && result.data != null) {
            // Set before handleToggle so the capture session is already registered when the
            // service receives the start intent.
            SmallPlaneService.setFoodService(
                FoodServiceImpl(result.resultCode, result.data!!)
            )
            handleToggle(context, isRunning.value) { isRunning.value = it }
        }
    }

    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        TopBar(stringResource(R.string.mine_input_ie), onBack)

        Text(
            text = stringResource(R.string.ie_mode_desc),
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF4F5FA))
                .padding(15.dp),
            color = Color(0xFF999999),
            fontSize = 13.sp,
            lineHeight = 18.sp
        )

        Box(
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 20.dp)
                .fillMaxWidth()
                .height(50.dp)
                .background(Color(0xFF405BFF), RoundedCornerShape(25.dp))
                .clickable {
                    // Both the overlay permission and a capture session are needed. If either is
                    // missing, the dialog asks for them instead.
                    if (Settings.canDrawOverlays(context) && SmallPlaneService.isFoodServiceRunning()) {
                        handleToggle(context, isRunning.value) { isRunning.value = it }
                    } else {
                        isShowDialog.value = true
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = if (isRunning.value) stringResource(R.string.ie_mode_stop) else
                    stringResource(R.string.ie_mode_start),
                color = Color.White,
                fontSize = 17.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    if (isShowDialog.value) {
        CommonConfirmDialog(
            title = stringResource(R.string.login_warm_tip),
            content = stringResource(R.string.permission_manage_float_ie),
            onDismissRequest = { isShowDialog.value = false },
            onConfirm = {
                isShowDialog.value = false
                if (!Settings.canDrawOverlays(context)) {
                    // Each confirm asks for one missing requirement, overlay first. Capture is
                    // requested on a later pass once the overlay is granted.
                    launcher.launch(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:${context.packageName}")
                        )
                    )
                } else if (!SmallPlaneService.isFoodServiceRunning()) {
                    // Creating or launching the capture intent can throw, for example when no
                    // activity handles it. The failure becomes a snackbar instead of a crash.
                    try {
                        val mpManager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE)
                                as MediaProjectionManager
                        projectionLauncher.launch(mpManager.createScreenCaptureIntent())
                    } catch (e: Exception) {
                        showSnackbar(R.string.request_screen_error)
                    }
                }
            }
        )
    }
}

private fun handleToggle(context: Context, currentlyRunning: Boolean, onStateChange: (Boolean) -> Unit) {
    val newState = !currentlyRunning
    // 1 starts the mode, 2 stops it
    val mode = if (newState) 1 else 2
    val intent = Intent(context, SmallPlaneService::class.java)
    intent.putExtra("ie_find_mode", mode)
    // From API 26 a background-allowed start must use startForegroundService, and the service must
    // then call startForeground promptly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.startForegroundService(intent)
    } else {
        context.startService(intent)
    }
    // The caller's state flips right after the intent is sent, without waiting for the service to
    // confirm.
    onStateChange(newState)
}

private fun requestScreenCapture(context: Context, block: (MediaProjectionManager, Intent) -> Unit) {
}
