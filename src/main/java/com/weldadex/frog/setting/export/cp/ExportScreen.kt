/*
 * Builds the settings export/import screen and turns a user's choices into a shared config file.
 * ExportScreen holds two visibility flags: one opens ExportTipBottomSheet, where the user picks
 * account data and/or system config, and the other opens an import dialog that only shows a
 * description. On confirm, shareExport runs in a coroutine tied to the screen. It fills an
 * ExportConfig from ConfigUtil, from every SettingConfigName row via getRoomConfigString, and from
 * an allow-list of preferences via getPreferenceString. It then saves the config to a file and
 * hands that file to the system share sheet.
 */
package com.weldadex.frog.setting.export.cp

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.base.cp.rememberSnackbarRes
import com.weldadex.components.CommonConfirmDialog
import com.weldadex.components.TopBar
import com.weldadex.frog.R
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.setting.export.ExportConfig
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.configFile
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.share.ShareUtil
import com.weldadex.frog.utils.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stateless toward its caller apart from onBack; every dialog and sheet is driven by local
 * remembered flags, so leaving the screen discards them.
 */
@Composable
fun ExportScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val showSnackbarRes = rememberSnackbarRes()
    // Each flag both opens and closes its overlay: the overlay stays in composition only while its
    // flag is true.
    var showExportTip by remember { mutableStateOf(false) }
    var showImportDialog by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        TopBar(
            title = stringResource(R.string.export_import_setting_title),
            onBack = onBack,
        )
        ExportItem(
            title = stringResource(R.string.export_setting),
            onClick = { showExportTip = true },
        )
        HorizontalDivider(
            modifier = Modifier.padding(start = 15.dp),
            thickness = 0.5.dp,
            color = Color(0xFFEEEEEE),
        )
        ExportItem(
            title = stringResource(R.string.import_setting),
            onClick = { showImportDialog = true },
        )
        HorizontalDivider(
            modifier = Modifier.padding(start = 15.dp),
            thickness = 0.5.dp,
            color = Color(0xFFEEEEEE),
        )
    }

    // Because the sheet leaves composition when the flag goes false, its remembered checkbox state
    // is recreated, and so reset to both-selected, on every opening.
    if (showExportTip) {
        ExportTipBottomSheet(
            showSnackbarRes = showSnackbarRes,
            onDismiss = { showExportTip = false },
            onConfirm = { account, config ->
                showExportTip = false
                shareExport(context = context, scope = scope, account = account, config = config)
            },
        )
    }

    // Import has no file picking here; confirming or dismissing only clears the flag.
    if (showImportDialog) {
        CommonConfirmDialog(
            title = stringResource(R.string.import_setting),
            content = stringResource(R.string.export_detail_desc),
            confirmText = stringResource(R.string.common_know),
            onConfirm = { showImportDialog = false },
            onDismissRequest = { showImportDialog = false },
        )
    }
}

/**
 * Reports the two checkbox states through onConfirm as (account, system) in that order. It reports
 * an empty selection through showSnackbarRes instead of calling onConfirm.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExportTipBottomSheet(
    showSnackbarRes: (Int) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: (Boolean, Boolean) -> Unit,
) {
    // Both options start checked, so an untouched sheet exports everything.
    var accountSelected by remember { mutableStateOf(true) }
    var systemSelected by remember { mutableStateOf(true) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        containerColor = Color.White,
        dragHandle = null,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
        ) {
            Text(
                text = stringResource(R.string.export_config_select),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = Color(0xFF333333),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            ExportCheckItem(
                text = stringResource(R.string.export_account),
                isSelected = accountSelected,
                onClick = { accountSelected = !accountSelected },
            )
            HorizontalDivider(
                thickness = 0.5.dp,
                color = Color(0xFFEEEEEE),
            )
            ExportCheckItem(
                text = stringResource(R.string.export_system_config),
                isSelected = systemSelected,
                onClick = { systemSelected = !systemSelected },
            )
            Spacer(Modifier.height(20.dp))
            // Example: the user unchecks both rows and taps confirm, which shows the export_empty
            // message while the sheet stays open. If the user unchecks only the account row,
            // onConfirm(false, true) is called.
            Button(
                onClick = {
                    if (!accountSelected && !systemSelected) {
                        showSnackbarRes(R.string.export_empty)
                    } else {
                        onConfirm(accountSelected, systemSelected)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF405BFF)),
            ) {
                Text(text = stringResource(R.string.dialog_confirm), color = Color.White)
            }
        }
    }
}

/**
 * Whole 63dp row is clickable, not just the icon; the icon is purely decorative (no content
 * description) and swaps between two drawables on isSelected.
 */
@Composable
private fun ExportCheckItem(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(63.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(
                id = if (isSelected) {
                    R.drawable.common_select
                } else {
                    R.drawable.common_unselect
                },
            ),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            color = Color(0xFF333333),
            fontSize = 15.sp,
        )
    }
}

/**
 * Navigation-style row: title fills the remaining width via weight so the arrow stays pinned to
 * the end.
 */
@Composable
private fun ExportItem(title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(63.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = Color(0xFF333333),
            fontSize = 15.sp,
        )
        Image(
            painter = painterResource(R.drawable.common_right_arrow),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
        )
    }
}

/**
 * Work runs inside scope.launch, so it is cancelled if the composable that owns the scope leaves
 * composition before saving or sharing finishes. Fields for unselected options are never assigned
 * and keep whatever ExportConfig's constructor gives them.
 */
private fun shareExport(
    context: Context,
    scope: CoroutineScope,
    account: Boolean,
    config: Boolean,
) {
    val exportConfig = ExportConfig()
    scope.launch {
        if (account) {
            exportConfig.account = ConfigUtil.getConfigBean().toJson()
        }
        if (config) {
            // The config flag controls both the database settings and the preference allow-list
            // together; they cannot be exported separately.
            exportConfig.room = getRoomConfigString()
            exportConfig.sp = getPreferenceString()
        }
        // Written as a fixed literal on every export, whatever the selection.
        exportConfig.version = "12.0.10"
        // The file name comes from a string resource, so each export uses the same name for a
        // given locale.
        val file = configFile(context.getString(R.string.export_config_txt_name))
        ExportConfig.saveConfig(exportConfig, file)
        // Sharing happens only after saveConfig returns within the same coroutine, so the share
        // target receives the file as just written.
        ShareUtil.shareTextBySystem(
            context,
            context.getString(R.string.export_share_txt_title),
            context.getString(R.string.export_share_txt_content),
            file,
        )
    }
}

/**
 * Copies only preferences whose key maps to one of the fifteen listed PreferenceKey entries.
 * Values keep their stored types (for example a Boolean stays a Boolean, and a null value is kept
 * as null) before the map is serialized with toJson.
 */
private fun getPreferenceString(): String {
    val kv = HashMap<String, Any?>()
    PreferenceUtil.getPreference().all.entries.forEach {
        // Any key that resolves to another entry, or to whatever findPreferenceFromKey returns for
        // an unknown key, falls to else and is left out of the export.
        when (PreferenceKey.findPreferenceFromKey(it.key)) {
            PreferenceKey.RECORD_ENABLE,
            PreferenceKey.NEW_USER_TIP,
            PreferenceKey.CLIPBOARD_OPEN,
            PreferenceKey.CLIPBOARD_MODE,
            PreferenceKey.SELECT_MODE,
            PreferenceKey.FILTER_NEW_LINE,
            PreferenceKey.CLICK_SWITCH,
            PreferenceKey.USER_AGREE_PRIVACY,
            PreferenceKey.SHOW_TIME_LONG,
            PreferenceKey.SHOW_TIME_OPEN,
            PreferenceKey.TRANSLATE_FAST_DELAY,
            PreferenceKey.TRANSLATE_MODE,
            PreferenceKey.ORIENTATION,
            PreferenceKey.LEFT_OR_RIGHT,
            PreferenceKey.DIY_CONFIG_INFO,
            -> {
                kv[it.key] = it.value
            }
            else -> Unit
        }
    }
    return kv.toJson()
}

/**
 * Keys the JSON by each enum's configName rather than its enum name; entries whose fetch returns
 * null are simply absent, so an empty database yields an empty JSON map.
 */
private suspend fun getRoomConfigString(): String {
    val kv = HashMap<String, Any>()
    try {
        SettingConfigName.values().forEach {
            val fetchConfigInfo = SettingDaoHelper.fetchConfigInfo(it)
            if (fetchConfigInfo != null) {
                kv[it.configName] = fetchConfigInfo.config
            }
        }
    } catch (e: Exception) {
        XLog.e(e)
    }
    return kv.toJson()
}
