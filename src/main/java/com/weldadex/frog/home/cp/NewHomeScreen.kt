package com.weldadex.frog.home.cp

import android.app.Activity
import android.content.Intent
import android.media.projection.MediaProjectionConfig
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.weldadex.components.CommonConfirmDialog
import com.weldadex.components.ContentSelectInfo
import com.weldadex.components.ContentSelectSheet
import com.weldadex.components.LanguageSelectSheet
import com.weldadex.components.PrivacyPolicyDialog
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.ad.Ad
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.body.FoodServiceImpl
import com.weldadex.frog.common.ConfigFrog
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.home.NewHomeVm
import com.weldadex.frog.home.mode.MarqueeLinkType
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.service.SmallPlaneService
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.TranslateModeControl
import com.weldadex.frog.utils.isMultipleColumns
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.useUpsideDownCakeFeature
import com.weldadex.frog.utils.wx.WxHelper
import com.weldadex.frogcp.ui.theme.color405BFF
import com.weldadex.frogcp.ui.theme.color999999
import com.weldadex.frogcp.ui.theme.colorF6F6F6

/**
 * The home tab: languages, translate mode, cover text size, glossary and style entries, and the
 * start/stop of the floating ball. Starting checks, in order, privacy consent, a bound account or
 * login, the overlay permission and the screen capture consent.
 */
@Composable
fun NewHomeScreen(
    vm: NewHomeVm,
    windowSizeClass: WindowSizeClass,
    onNavigateToWeb: (String, Boolean) -> Unit,
    onVpnClick: () -> Unit,
    onGlossaryClick: () -> Unit,
    onStyleClick: () -> Unit
) {
    val context = LocalContext.current
    val activity = context as Activity
    val startDesc by vm.startDesc.observeAsState("")
    val srcLanguage by vm.srcLanguage.observeAsState()
    val dstLanguage by vm.dstLanguage.observeAsState()
    val marquee by vm.marqueeLiveData.observeAsState()
    val mode by vm.mode.observeAsState("")
    val textSizeStyle by vm.textSizeStyle.observeAsState("")
    val vpnStatus by vm.vpnStatus.observeAsState("")
    val glossaryPrompt by vm.glossaryPrompt.observeAsState("")

    var hasVpn by remember { mutableStateOf(false) }
    var showClassroom by remember { mutableStateOf(PreferenceUtil.get(PreferenceKey.NEW_USER_TIP_60.key, true)) }
    var languageSheetSrc by remember { mutableStateOf<Boolean?>(null) }
    var showModeSheet by remember { mutableStateOf(false) }
    var showTextSizeSheet by remember { mutableStateOf(false) }
    var dialog by remember { mutableStateOf(HomeDialog.NONE) }

    LaunchedEffect(vm) { vm.initData() }
    // The interstitial shown on a start is set up once, as the older home fragment does.
    LaunchedEffect(activity) { Ad.initInternalAd(activity) }
    // The VPN state and the labels may change while another screen is in front.
    LifecycleResumeEffect(vm) {
        hasVpn = vm.hasVpn()
        vm.resumeRecheck()
        NewHomeScreenOnPauseOrDispose(this)
    }

    fun startService(extras: android.os.Bundle) {
        val intent = Intent(context, SmallPlaneService::class.java).putExtras(extras)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
        Ad.showInterstitialAd()
    }

    fun stopSmallService() {
        vm.stop { context.startService(Intent(context, SmallPlaneService::class.java).putExtras(it)) }
    }

    val screenCaptureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancelled or data-less consent leaves the service unstarted.
        val data = it.data
        if (it.resultCode == Activity.RESULT_OK && data != null) {
            SmallPlaneService.setFoodService(FoodServiceImpl(it.resultCode, data))
            vm.start { bundle -> startService(bundle) }
        }
    }

    var requestPermission: () -> Unit = {}
    val overlayLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (Settings.canDrawOverlays(context)) {
            requestPermission()
        } else {
            ToastUtil.makeToast(R.string.request_float_error)
        }
    }
    requestPermission = {
        if (!vm.checkOverlayPermission()) {
            overlayLauncher.launch(vm.overlayIntent)
            if (!PreferenceUtil.get(PreferenceKey.USER_SYSTEM_FLOAT_SHOW.key, false)) {
                //第一次显示厂商信息设置
                RouterManager.goSystemSetting(context)
            }
        } else {
            PreferenceUtil.save(PreferenceKey.USER_SYSTEM_FLOAT_SHOW.key, true)
            if (!vm.checkMediaPermission()) {
                // A projection that is still running is reused without asking again.
                if (SmallPlaneService.isFoodServiceRunning()) {
                    vm.start { bundle -> startService(bundle) }
                } else {
                    try {
                        val manager = context.getSystemService(MediaProjectionManager::class.java)
                        val intent = when {
                            useUpsideDownCakeFeature() -> manager.createScreenCaptureIntent(MediaProjectionConfig.createConfigForUserChoice())
                            Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> manager.createScreenCaptureIntent(MediaProjectionConfig.createConfigForDefaultDisplay())
                            else -> manager.createScreenCaptureIntent()
                        }
                        screenCaptureLauncher.launch(intent)
                    } catch (e: Exception) {
                        ToastUtil.makeToast(R.string.request_screen_error)
                    }
                }
            }
        }
    }

    val startAction: () -> Unit = {
        when {
            !PreferenceUtil.get(PreferenceKey.USER_AGREE_PRIVACY.key, false) -> dialog = HomeDialog.PRIVACY_TIP
            !ConfigUtil.configSuccess() && !AppUserInfoManager.isLogin() -> dialog = HomeDialog.ACCOUNT
            !vm.checkOverlayPermission() -> dialog = HomeDialog.OVERLAY
            else -> vm.startOrStop({ requestPermission() }, {
                Ad.showInterstitialAd()
                stopSmallService()
            })
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = if (windowSizeClass.isMultipleColumns()) 48.dp else 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.app_name),
            modifier = Modifier.padding(vertical = 16.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            color = Color.Black
        )
        // Only in-app H5 links open; other link types need a newer app version.
        marquee?.takeIf { it.content.isNotEmpty() }?.let { m ->
            HomeRow(m.content) {
                if (m.type == MarqueeLinkType.INNER_H5) {
                    onNavigateToWeb(m.router, false)
                } else {
                    ToastUtil.makeToast(R.string.home_marquee_need_update)
                }
            }
        }
        if (showClassroom) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
                    .background(colorF6F6F6, RoundedCornerShape(8.dp))
                    .clickable { onNavigateToWeb(ConfigFrog.NEW_USER_LINK, false) }
                    .padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(R.string.home_new_user_classroom), modifier = Modifier.weight(1f), color = Color.Black, fontSize = 14.sp)
                IconButton(onClick = { dialog = HomeDialog.CLASSROOM }, content = ComposableSingletonsNewHomeScreen.closeIcon)
            }
        }
        if (hasVpn) {
            HomeRow(stringResource(R.string.home_vpn_mode), vpnStatus, onVpnClick)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            srcLanguage?.let { TabButton(it.desc, it.nationalRes, false, Modifier.weight(1f)) { languageSheetSrc = true } }
            dstLanguage?.let { TabButton(it.desc, it.nationalRes, false, Modifier.weight(1f)) { languageSheetSrc = false } }
        }
        HomeRow(stringResource(R.string.home_translate_mode), mode) { showModeSheet = true }
        HomeRow(stringResource(R.string.home_text_size), textSizeStyle) { showTextSizeSheet = true }
        HomeRow(stringResource(R.string.home_glossary), glossaryPrompt, onGlossaryClick)
        HomeRow(stringResource(R.string.home_style), "", onStyleClick)
        Spacer(modifier = Modifier.height(24.dp))
        Box(
            modifier = Modifier
                .widthIn(min = 200.dp)
                .background(color405BFF, RoundedCornerShape(24.dp))
                .clickable { startAction() }
                .padding(horizontal = 32.dp, vertical = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(startDesc, color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(modifier = Modifier.height(24.dp))
    }

    languageSheetSrc?.let { isSrc ->
        LanguageSelectSheet(
            srcLang = srcLanguage!!,
            dstLang = dstLanguage!!,
            isSelectingSrcTab = isSrc,
            onSrcSelect = { vm.selectOcrLanguage(it) },
            onDstSelect = { vm.selectDstLanguage(it) },
            onDismiss = { languageSheetSrc = null }
        )
    }
    if (showModeSheet) {
        val current = TranslateModeControl.translateMode
        // Shown in this order; each option's index is the stored mode it selects.
        val list = listOf(
            Triple(4, R.string.translate_setting_mode_full, R.string.translate_setting_mode_full_desc),
            Triple(5, R.string.translate_setting_mode_story, R.string.translate_setting_mode_story_desc),
            Triple(8, R.string.translate_setting_mode_auto_comic, R.string.translate_setting_mode_auto_comic_desc),
            Triple(1, R.string.translate_setting_mode_standard, R.string.translate_setting_mode_standard_desc),
            Triple(6, R.string.translate_setting_mode_jp, R.string.translate_setting_mode_jp_desc)
        ).map { (index, title, desc) -> contentInfo(index, stringResource(title), stringResource(desc), index == current) }
        ContentSelectSheet(list, {
            if (useUpsideDownCakeFeature()) {
                stopSmallService()
            }
            vm.selectMode(it)
            showModeSheet = false
        }, { showModeSheet = false })
    }
    if (showTextSizeSheet) {
        val current = com.weldadex.frog.utils.CovetTextControl.coverTextStyle
        val list = listOf(
            contentInfo(1, stringResource(R.string.accessibility_text_size_auto), stringResource(R.string.accessibility_text_size_auto_desc), current == 1),
            contentInfo(2, stringResource(R.string.accessibility_text_size_fixed), stringResource(R.string.accessibility_text_size_fixed_desc), current == 2)
        )
        ContentSelectSheet(list, {
            com.weldadex.frog.utils.CovetTextControl.coverTextStyle = it.index
            vm.resumeRecheck()
            showTextSizeSheet = false
        }, { showTextSizeSheet = false })
    }
    when (dialog) {
        HomeDialog.PRIVACY_TIP -> CommonConfirmDialog(
            title = stringResource(R.string.login_warm_tip),
            content = stringResource(R.string.permission_manage_privacy),
            onConfirm = { dialog = HomeDialog.PRIVACY },
            onDismissRequest = { dialog = HomeDialog.NONE }
        )
        // Agreement is saved before starting again, or the start would ask once more.
        HomeDialog.PRIVACY -> PrivacyPolicyDialog(
            agreePrivacy = {
                WxHelper.initData(FrogApp.frogAppInstance, ConfigFrog.WX_APP_ID)
                PreferenceUtil.save(PreferenceKey.USER_AGREE_PRIVACY.key, true)
                dialog = HomeDialog.NONE
                startAction()
            },
            disagreePrivacy = { dialog = HomeDialog.NONE },
            onToWebPage = onNavigateToWeb
        )
        // Without a bound account or a login, the mine tab is where both are done.
        HomeDialog.ACCOUNT -> CommonConfirmDialog(
            title = stringResource(R.string.login_warm_tip),
            content = stringResource(R.string.home_start_tip),
            onConfirm = {
                dialog = HomeDialog.NONE
                RouterManager.goMain(activity, 2)
            },
            onDismissRequest = { dialog = HomeDialog.NONE }
        )
        HomeDialog.OVERLAY -> CommonConfirmDialog(
            title = stringResource(R.string.login_warm_tip),
            content = stringResource(R.string.permission_manage_float_translate),
            onConfirm = {
                dialog = HomeDialog.NONE
                requestPermission()
            },
            onDismissRequest = { dialog = HomeDialog.NONE }
        )
        // Only "don't show again" hides the classroom row and remembers it.
        HomeDialog.CLASSROOM -> CommonConfirmDialog(
            title = stringResource(R.string.home_new_user_tip_60_title),
            content = stringResource(R.string.home_new_user_tip_60_content),
            confirmText = stringResource(R.string.home_new_user_tip_60_cancel),
            onConfirm = {
                dialog = HomeDialog.NONE
                showClassroom = false
                PreferenceUtil.save(PreferenceKey.NEW_USER_TIP_60.key, false)
            },
            onDismissRequest = { dialog = HomeDialog.NONE }
        )
        HomeDialog.NONE -> {}
    }
}

private enum class HomeDialog { NONE, PRIVACY_TIP, PRIVACY, ACCOUNT, OVERLAY, CLASSROOM }

private fun contentInfo(index: Int, title: String, desc: String, select: Boolean) = ContentSelectInfo().apply {
    this.index = index
    this.title = title
    this.desc = desc
    this.select = select
}

@Composable
private fun HomeRow(title: String, value: String = "", onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .background(colorF6F6F6, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, modifier = Modifier.weight(1f), color = Color.Black, fontSize = 15.sp)
        Text(value, color = color999999, fontSize = 14.sp)
    }
}
