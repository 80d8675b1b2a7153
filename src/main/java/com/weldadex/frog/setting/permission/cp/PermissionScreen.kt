package com.weldadex.frog.setting.permission.cp

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.unit.dp

import com.weldadex.components.CommonConfirmDialog
import com.weldadex.components.TopBar
import com.weldadex.frog.R
import com.weldadex.frog.setting.translate.cp.SettingSwitchItem
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.qq.e.comm.managers.setting.GlobalSetting

/**
 * Permission management (route "permission_setting"), as PermissionFragment: the overlay
 * permission, changed in the system settings and read back on return, and personalised ads.
 */
@Composable
fun PermissionScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    var floatGranted by remember { mutableStateOf(Settings.canDrawOverlays(context)) }
    var showFloatDialog by remember { mutableStateOf(false) }
    // Defaults to on when the preference has never been saved.
    var personalAd by remember { mutableStateOf(PreferenceUtil.get(PreferenceKey.USER_PERSONAL_AD.key, true)) }
    // The result code is ignored; the permission itself is read again.
    val overlayLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        floatGranted = Settings.canDrawOverlays(context)
        if (!floatGranted) {
            ToastUtil.makeToast(R.string.request_float_error)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(stringResource(R.string.permission_manage), onBack)
        SettingSwitchItem(
            title = stringResource(R.string.permission_manage_float),
            desc = stringResource(R.string.permission_manage_float_desc),
            isChecked = floatGranted,
        ) {
            showFloatDialog = true
        }
        HorizontalDivider(
            modifier = Modifier.padding(start = 15.dp),
            thickness = 0.5.dp,
            color = Color(0xFFEEEEEE)
        )
        SettingSwitchItem(
            title = stringResource(R.string.permission_manage_ad),
            desc = stringResource(R.string.permission_manage_ad_desc),
            isChecked = personalAd,
        ) { checked ->
            personalAd = checked
            PreferenceUtil.save(PreferenceKey.USER_PERSONAL_AD.key, checked)
            // 0 = personalised, 1 = not personalised.
            GlobalSetting.setPersonalizedState(if (checked) 0 else 1)
        }
    }
    if (showFloatDialog) {
        CommonConfirmDialog(
            title = stringResource(R.string.permission_manage_float),
            content = stringResource(R.string.permission_manage_float_close),
            onConfirm = {
                showFloatDialog = false
                overlayLauncher.launch(overlayIntent(context))
            },
            onDismissRequest = { showFloatDialog = false }
        )
    }
}

private fun overlayIntent(context: Context) =
    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
