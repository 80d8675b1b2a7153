package com.weldadex.frog.accessibility.cp

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.weldadex.components.LanguageSelectSheet
import com.weldadex.components.TopBar
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.accessibility.AccessTranslateService
import com.weldadex.frog.accessibility.AccessibilityVm
import com.weldadex.frog.accessibility.model.LiveContentHistoryVhModel
import com.weldadex.frog.event.EventManager
import com.weldadex.frog.common.ConfigFrog
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.share.ShareUtil
import java.io.File

/**
 * Real-time translation of other apps through the accessibility service: languages, full or area
 * mode, start/stop of the service (overlay permission first, then the system's accessibility
 * settings; non-members without gas get the pay prompt) and the saved live-translation texts.
 */
@Composable
fun AccessibilityAppScreen(
    vm: AccessibilityVm,
    windowSizeClass: WindowSizeClass,
    onOpenWeb: (String, Boolean) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val srcLanguage by vm.srcLanguage.observeAsState()
    val dstLanguage by vm.dstLanguage.observeAsState()
    val fullSelected by vm.fullSelected.observeAsState(false)
    val areaSelected by vm.areaSelected.observeAsState(true)
    val history by vm.historyListLiveData.observeAsState(emptyList())
    var running by remember { mutableStateOf(AccessTranslateService.connected) }
    var languageSheetSrc by remember { mutableStateOf<Boolean?>(null) }
    var showPayTip by remember { mutableStateOf(false) }
    var showPermission by remember { mutableStateOf(false) }
    var deleteItem by remember { mutableStateOf<LiveContentHistoryVhModel?>(null) }
    var showClassroom by remember { mutableStateOf(PreferenceUtil.get(PreferenceKey.REAL_TIME_NEW_USER_TIP.key, true)) }
    var closeClassroom by remember { mutableStateOf(false) }

    lateinit var request: () -> Unit
    // After the overlay grant the flow goes on to the accessibility settings.
    val overlayLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(context)) request() else ToastUtil.makeToast(R.string.request_float_error)
        }
    }
    request = {
        if (!checkOverlayPermission(context)) {
            overlayLauncher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + FrogApp.frogAppInstance.packageName)))
            if (!PreferenceUtil.get(PreferenceKey.USER_SYSTEM_FLOAT_SHOW.key, false)) {
                RouterManager.goSystemSetting(context)
            }
        } else if (!AccessTranslateService.connected) {
            EventManager.postEvent("实时翻译启动", SettingValueHelper.appRealTimeMode.toString())
            context.startActivity(Intent("android.settings.ACCESSIBILITY_SETTINGS"))
            if (!PreferenceUtil.get(PreferenceKey.USER_SYSTEM_ACCESSIBILITY_SHOW.key, false)) {
                RouterManager.goSystemAccessibilitySetting(context)
            }
        }
    }

    LaunchedEffect(Unit) { vm.initData() }
    DisposableEffect(lifecycleOwner) {
        // On resume the system's enabled-service list tells whether the user turned the service on.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                running = isAccessibilityServiceEnabled(context)
                vm.checkHistoryData()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        ObserverDisposable(lifecycleOwner, observer)
    }

    Column(Modifier.fillMaxSize().background(Color.White)) {
        TopBar(stringResource(R.string.accessibility_app_title), onBack)
        LazyColumn(Modifier.weight(1f).padding(horizontal = 16.dp)) {
            item {
                if (showClassroom) {
                    Row(
                        Modifier.fillMaxWidth().padding(vertical = 8.dp)
                            .background(Color(0xFFEFF5FF), RoundedCornerShape(8.dp))
                            .clickable { onOpenWeb(ConfigFrog.REAL_TIME_NEW_USER_LINK, false) }
                            .padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(stringResource(R.string.accessibility_app_classroom), Modifier.weight(1f), color = Color(0xFF3A7BFF))
                        Text("✕", Modifier.clickable { closeClassroom = true }.padding(4.dp), color = Color(0xFF999999))
                    }
                }
                Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = { languageSheetSrc = true }) { Text(srcLanguage?.desc ?: "") }
                    Text("→")
                    TextButton(onClick = { languageSheetSrc = false }) { Text(dstLanguage?.desc ?: "") }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    FilterChip(fullSelected, { vm.setFullMode() }, { Text(stringResource(R.string.accessibility_app_full)) })
                    FilterChip(areaSelected, { vm.setAreaMode() }, { Text(stringResource(R.string.accessibility_app_area)) })
                }
                Button(onClick = {
                    if (!AccessTranslateService.connected) {
                        if (!AppUserInfoManager.isMember() && AppUserInfoManager.gasCount() <= 0) {
                            showPayTip = true
                        } else {
                            showPermission = true
                        }
                    } else {
                        // The service stops on this extra; the label resets at once.
                        context.startService(Intent(context, AccessTranslateService::class.java).putExtras(Bundle().apply {
                            putBoolean("close_accessibility", true)
                        }))
                        running = false
                    }
                }, Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
                    Text(stringResource(if (running) R.string.float_main_app_realtime_stop else R.string.float_main_app_realtime_start))
                }
                Text(stringResource(R.string.accessibility_app_history), fontSize = 15.sp, color = Color(0xFF333333))
            }
            items(history) { item ->
                Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(item.fileName, Modifier.weight(1f), fontSize = 14.sp)
                    TextButton(onClick = {
                        val file = File(item.filePath)
                        if (file.exists()) {
                            ShareUtil.shareTextBySystem(context, context.getString(R.string.export_live_name_title), context.getString(R.string.export_live_name_content), file)
                        } else {
                            ToastUtil.makeToast("文件不存在～")
                        }
                    }) { Text(stringResource(R.string.common_share)) }
                    TextButton(onClick = { deleteItem = item }) { Text(stringResource(R.string.common_delete)) }
                }
            }
        }
    }

    languageSheetSrc?.let { isSrc ->
        LanguageSelectSheet(srcLanguage!!, dstLanguage!!, isSrc, { vm.selectAccessibilitySrc(it) }, { vm.selectAccessibilityDst(it) }) {
            languageSheetSrc = null
        }
    }
    if (showPayTip) {
        ConfirmDialog(stringResource(R.string.accessibility_app_pay_tip), { showPayTip = false }) { RouterManager.goOpenHome(1) }
    }
    if (showPermission) {
        ConfirmDialog(stringResource(R.string.permission_manage_accessibility), { showPermission = false }) { request() }
    }
    deleteItem?.let { item ->
        ConfirmDialog(stringResource(R.string.export_live_delete_info), { deleteItem = null }) { vm.deleteHistoryData(item.filePath) }
    }
    if (closeClassroom) {
        ConfirmDialog(stringResource(R.string.app_real_time_new_user_tip_60), { closeClassroom = false }) {
            showClassroom = false
            // Kept hidden after restarts too.
            PreferenceUtil.save(PreferenceKey.REAL_TIME_NEW_USER_TIP.key, false)
        }
    }
}

@Composable
private fun ConfirmDialog(text: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onDismiss(); onConfirm() }) { Text(stringResource(R.string.common_confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) } },
        text = { Text(text) }
    )
}

/** True below API 23; a failing check counts as missing. */
private fun checkOverlayPermission(context: Context): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        return try {
            Settings.canDrawOverlays(context)
        } catch (e: Exception) {
            ToastUtil.makeToast("浮窗权限设置跳转失败，请搜索对应手机如何设置浮窗权限～")
            false
        }
    }
    return true
}

private fun isAccessibilityServiceEnabled(context: Context): Boolean {
    val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    return am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC).any {
        val info = it.resolveInfo.serviceInfo
        info.packageName == context.packageName && info.name == AccessTranslateService::class.java.name
    }
}
