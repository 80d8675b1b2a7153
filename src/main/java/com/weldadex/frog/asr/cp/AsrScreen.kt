/*
 * Builds a settings screen for a speech-recognition account and controls voice input in
 * SmallPlaneService. The id, key and secret fields read LiveData from AsrVm through
 * observeAsState, and each edit writes the new text straight back into that LiveData, which then
 * recomposes the field. The start/stop button goes through checkAndToggleService, which walks
 * through the overlay, storage and audio permissions in turn. Each permission launcher calls back
 * into checkAndToggleService when its result arrives, so the chain resumes at the next missing
 * step. Saving checks the account with AutoCheck and reports the outcome through a Handler, as a
 * warning dialog or a snackbar. Sharing sends the account as JSON text through the system chooser.
 */
package com.weldadex.frog.asr.cp

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.PermissionChecker
import androidx.lifecycle.viewmodel.compose.viewModel
import com.weldadex.base.cp.rememberSnackbarRes
import com.weldadex.components.CommonConfirmDialog
import com.weldadex.components.TopBarWithRightButton
import com.weldadex.frog.R
import com.weldadex.frog.asr.AsrVm
import com.weldadex.frog.asr.baidu.recog.AutoCheck
import com.weldadex.frog.common.ConfigFrog
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.service.SmallPlaneService
import com.weldadex.frog.utils.toJson
import androidx.compose.runtime.LaunchedEffect

@Composable
fun AsrScreen(onBack: () -> Unit, onNavigateToWeb: (String, Boolean) -> Unit = { _, _ -> }, viewModel: AsrVm = viewModel()) {
    val context = LocalContext.current
    val snack = rememberSnackbarRes()

    // The initial values apply only until each LiveData emits; the null fallbacks further down
    // cover a LiveData that holds null.
    val appId by viewModel.asrAppId.observeAsState("")
    val asrKey by viewModel.asrKey.observeAsState("")
    val secret by viewModel.asrSecret.observeAsState("")
    // Defaults to true, so the secret stays masked until asrEyeClick flips the stored flag.
    val password by viewModel.asrPassword.observeAsState(true)
    val language by viewModel.asrLanguageTypeLiveData.observeAsState(LanguageType.JAP)

    var showLangSheet by remember { mutableStateOf(false) }

    if (showLangSheet) {
        // Picking a language only forwards it to the view model and leaves the sheet open; it
        // closes only through its Finish text or a dismiss, both of which clear showLangSheet.
        LanguageSingleSelectBottomSheet(LanguageType.getTranslateLanguageList(), language,
            onLanguageSelect = { viewModel.selectAsrLanguage(it) },
            onDismiss = { showLangSheet = false })
    }

    // Read from the service only when the screen first composes; after that, only the toggle
    // callback passed to checkAndToggleService updates it.
    var recording by remember { mutableStateOf(SmallPlaneService.isVoiceRecording()) }
    var showPermDialog by remember { mutableStateOf(false) }
    var showLoginWarn by remember { mutableStateOf(false) }
    var loginWarnMsg by remember { mutableStateOf("") }

    if (showLoginWarn) {
        CommonConfirmDialog(
            title = stringResource(R.string.login_warm_tip),
            content = loginWarnMsg,
            onConfirm = { showLoginWarn = false },
            onDismissRequest = { showLoginWarn = false }
        )
    }

    // Re-checks with all launchers null. If overlay access is still missing on return from system
    // settings, the permission dialog appears instead of the settings page reopening straight
    // away.
    val overlayPermLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { checkAndToggleService(context, viewModel, { recording = it }, { showPermDialog = true }, null, null, null) }

    // On grant, resumes the permission chain at the next missing step; on denial, shows the
    // voice-denied snackbar and stops.
    val recordPermLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> if (isGranted) checkAndToggleService(context, viewModel, { recording = it }, { showPermDialog = true }, null, null, null) else snack(R.string.common_voice_permission_deny) }

    // Same pattern as the audio launcher, but with the storage-denied message.
    val storagePermLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> if (isGranted) checkAndToggleService(context, viewModel, { recording = it }, { showPermDialog = true }, null, null, null) else snack(R.string.common_storage_permission_deny) }

    // Used only by the save button, so a grant here runs the account check rather than the service
    // toggle.
    val loginPermLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) checkAsrAccount(context, viewModel, { loginWarnMsg = it; showLoginWarn = true }, snack)
        else snack(R.string.common_voice_permission_deny)
    }

    // Keyed on Unit, so initData runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.initData() }

    Column(modifier = Modifier.fillMaxSize().background(Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TopBarWithRightButton(stringResource(R.string.asr_title), onBack, stringResource(R.string.bind_title_course), { onNavigateToWeb(ConfigFrog.VOICE_LINK, false) })

        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Writing .value from the UI requires the LiveData to be mutable, and the write takes
            // effect only on the main thread, where click and edit callbacks run.
            AsrEditItem(stringResource(R.string.asr_id), appId ?: "", stringResource(R.string.asr_id_tip), { viewModel.asrAppId.value = it })
            Divider()
            AsrEditItem(stringResource(R.string.asr_account), asrKey ?: "", stringResource(R.string.bind_translate_key_tip), { viewModel.asrKey.value = it })
            Divider()
            // The eye click does not change the local state; it asks the view model to flip
            // asrPassword, and the observed value then drives the masking.
            AsrSecretItem(stringResource(R.string.asr_secret), secret ?: "", stringResource(R.string.bind_translate_secret_tip), password ?: true,
                { viewModel.asrSecret.value = it },
                { viewModel.asrEyeClick() })

            Row(Modifier.fillMaxWidth().height(45.dp).background(Color(0xFFF4F5FA)).padding(horizontal = 15.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.bind_account_empty), fontSize = 13.sp, color = Color(0xFF999999))
                Text(stringResource(R.string.asr_account_reg_baidu), Modifier.padding(start = 4.dp).clickable { onNavigateToWeb("https://ai.baidu.com/tech/speech", false) }, fontSize = 13.sp, color = Color(0xFF405BFF))
            }

            Row(Modifier.fillMaxWidth().height(65.dp).padding(horizontal = 15.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                // Sharing needs no permission; shareAccount reports an empty account by snackbar.
                Text(stringResource(R.string.asr_share_account), Modifier.weight(1f).height(44.dp).background(Color(0xFF405BFF), RoundedCornerShape(22.dp)).clickable {
                    shareAccount(context, viewModel, snack)
                }.wrapContentSize(Alignment.Center), fontSize = 16.sp, color = Color.White)
                Text(stringResource(R.string.asr_save_account), Modifier.weight(1f).height(44.dp).background(Color(0xFF405BFF), RoundedCornerShape(22.dp)).clickable {
                    // The block is handed to viewModel.checkAccount, which decides whether it
                    // runs. Inside, audio permission is requested first if it is missing, and the
                    // launcher's callback then runs checkAsrAccount.
                    viewModel.checkAccount {
                        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PermissionChecker.PERMISSION_GRANTED)
                            loginPermLauncher.launch(Manifest.permission.RECORD_AUDIO)
                        else checkAsrAccount(context, viewModel, { loginWarnMsg = it; showLoginWarn = true }, snack)
                    }
                }.wrapContentSize(Alignment.Center), fontSize = 16.sp, color = Color.White)
            }

            Text(stringResource(R.string.asr_language), Modifier.fillMaxWidth().height(45.dp).background(Color(0xFFF4F5FA)).padding(start = 15.dp, top = 15.dp), fontSize = 13.sp, color = Color(0xFF999999))
            Row(Modifier.fillMaxWidth().height(52.dp).background(Color.White).clickable { showLangSheet = true }.padding(horizontal = 15.dp), verticalAlignment = Alignment.CenterVertically) {
                // The row shows the language currently in the LiveData, defaulting to JAP, and
                // tapping it opens the selection sheet.
                Image(painterResource(language.nationalRes), null, Modifier.size(21.dp, 15.dp))
                Text(language.desc, Modifier.weight(1f).padding(start = 5.dp), fontSize = 16.sp, color = Color.Black)
                Image(painterResource(R.drawable.home_down_arrow), null, Modifier.size(9.dp, 6.dp))
            }
            Spacer(Modifier.fillMaxWidth().height(20.dp).background(Color(0xFFF4F5FA)))

            // Goes through checkAccount before toggling, and passes all three launchers so that
            // the first missing permission is requested directly.
            Box(modifier = Modifier.padding(horizontal = 15.dp).fillMaxWidth().height(50.dp).background(Color(0xFF405BFF), RoundedCornerShape(28.dp)).clickable {
                viewModel.checkAccount {
                    checkAndToggleService(context, viewModel, { recording = it }, { showPermDialog = true }, overlayPermLauncher, storagePermLauncher, recordPermLauncher)
                }
            }, contentAlignment = Alignment.Center) {
                // The label reflects the local recording flag, which flips as soon as the service
                // intent is sent, not when the service confirms.
                Text(stringResource(if (recording) R.string.asr_stop else R.string.asr_start), color = Color.White, fontSize = 17.sp)
            }
            Spacer(Modifier.height(20.dp))
        }
    }

    // Appears when a re-check finds a permission still missing. Confirming clears the flag first
    // and then reruns the chain with launchers, so the relevant system request opens again.
    if (showPermDialog) {
        CommonConfirmDialog(
            title = stringResource(R.string.permission_manage),
            content = stringResource(R.string.permission_manage_float_asr),
            confirmText = "去设置",
            onConfirm = {
                showPermDialog = false
                checkAndToggleService(context, viewModel, { recording = it }, { showPermDialog = true }, overlayPermLauncher, storagePermLauncher, recordPermLauncher)
            },
            onDismissRequest = { showPermDialog = false }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageSingleSelectBottomSheet(srcList: List<LanguageType>, selectedLanguage: LanguageType, onLanguageSelect: (LanguageType) -> Unit, onDismiss: () -> Unit) {
    // The header box is 52 dp tall and the LazyColumn takes the rest of the fixed 500 dp height
    // through weight(1f).
    ModalBottomSheet(onDismissRequest = onDismiss, shape = RoundedCornerShape(topStart = 9.dp, topEnd = 9.dp), containerColor = Color.White) {
        Column(modifier = Modifier.fillMaxWidth().height(500.dp)) {
            Box(Modifier.fillMaxWidth().height(52.dp).background(Color.White)) {
                Box(Modifier.align(Alignment.Center).width(238.dp).height(41.dp).background(Color.White, RoundedCornerShape(22.dp))) {
                    // The 1 dp outline is drawn on a Canvas over the pill background, since
                    // background() only fills the shape.
                    Canvas(Modifier.matchParentSize()) { drawRoundRect(Color(0xFFEEEEEE), cornerRadius = CornerRadius(22.dp.toPx()), style = Stroke(width = 1.dp.toPx())) }
                    Row(Modifier.fillMaxSize().padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                        Image(painterResource(selectedLanguage.nationalRes), null, Modifier.size(21.dp, 15.dp))
                        Text(selectedLanguage.desc, Modifier.padding(start = 12.dp), fontSize = 16.sp, color = Color.Black)
                    }
                }
                Text(stringResource(R.string.common_finish), Modifier.align(Alignment.CenterEnd).clickable { onDismiss() }.padding(15.dp), fontSize = 14.sp, color = Color.Black)
            }
            // Each row passes its own item to onLanguageSelect, and the header above updates once
            // the caller's selectedLanguage changes.
            LazyColumn(Modifier.fillMaxWidth().weight(1f).background(Color.White), content = {
                items(srcList) { item -> LanguageItem(item) { onLanguageSelect(item) } }
            })
        }
    }
}

@Composable
fun LanguageItem(language: LanguageType, onClick: () -> Unit) {
    // The 20 dp start padding is applied inside the clickable, so the whole row width stays
    // tappable while the flag and divider are inset.
    Box(Modifier.fillMaxWidth().height(63.dp).clickable { onClick() }.padding(start = 20.dp), contentAlignment = Alignment.TopStart) {
        Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(language.nationalRes), null, Modifier.size(21.dp, 15.dp))
            Text(language.desc, Modifier.padding(start = 33.dp), fontSize = 16.sp, color = Color.Black)
        }
        // Aligned to the bottom of the Box, so the divider overlays the row's last half dp instead
        // of adding height.
        HorizontalDivider(Modifier.align(Alignment.BottomCenter), thickness = 0.5.dp, color = Color(0xFFEEEEEE))
    }
}

@Composable
private fun AsrEditItem(label: String, value: String, hint: String, onValueChange: (String) -> Unit) {
    Row(Modifier.fillMaxWidth().height(63.dp).padding(horizontal = 15.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, fontSize = 15.sp, color = Color(0xFF333333))
        // The hint is drawn before inner(), so the cursor and typed text sit above it. The hint
        // disappears as soon as value is non-empty.
        BasicTextField(value, onValueChange, Modifier.weight(1f).padding(start = 40.dp), textStyle = TextStyle(fontSize = 15.sp, color = Color(0xFF333333), textAlign = TextAlign.End), singleLine = true, decorationBox = { inner ->
            if (value.isEmpty()) Text(hint, Modifier.fillMaxWidth(), fontSize = 15.sp, color = Color(0xFF999999), textAlign = TextAlign.End)
            inner()
        })
    }
}

@Composable
private fun AsrSecretItem(label: String, value: String, hint: String, isPassword: Boolean, onValueChange: (String) -> Unit, onEyeClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().height(63.dp).padding(horizontal = 15.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, fontSize = 15.sp, color = Color(0xFF333333))
        // The closed-eye image shows while the text is masked, and clicking it only reports the
        // tap to the caller.
        Image(painterResource(if (isPassword) R.drawable.password_close else R.drawable.password_open), null, Modifier.padding(start = 5.dp).size(20.dp).clickable { onEyeClick() })
        // The password keyboard type stays even when masking is off; only visualTransformation
        // changes with isPassword.
        BasicTextField(value, onValueChange, Modifier.weight(1f).padding(start = 15.dp), textStyle = TextStyle(fontSize = 15.sp, color = Color(0xFF333333), textAlign = TextAlign.End),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password), singleLine = true,
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            decorationBox = { inner -> if (value.isEmpty()) Text(hint, Modifier.fillMaxWidth(), fontSize = 15.sp, color = Color(0xFF999999), textAlign = TextAlign.End); inner() })
    }
}

/**
 * Shared 1 dp separator between the input rows.
 */
@Composable private fun Divider() { HorizontalDivider(thickness = 1.dp, color = Color(0xFFF5F5F5)) }

// Asks for the next missing permission (overlay, storage, audio) in turn; once all are granted, toggles voice input in the service.
private fun checkAndToggleService(
    context: Context, viewModel: AsrVm,
    onRecordingChange: (Boolean) -> Unit, onShowPermission: () -> Unit,
    overlayLauncher: ActivityResultLauncher<Intent>? = null,
    storageLauncher: ActivityResultLauncher<String>? = null,
    audioLauncher: ActivityResultLauncher<String>? = null
) {
    // This check has no version guard, so it runs first on every call. A null launcher means the
    // caller wants the explanatory dialog rather than a fresh system request.
    if (!Settings.canDrawOverlays(context)) {
        if (overlayLauncher != null) overlayLauncher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}")))
        else onShowPermission()
        // Each missing permission ends the call. The launcher's result callback, or the dialog's
        // confirm, reenters this function to continue from the top.
        return
    }
    // Write access to external storage is checked only below Android Q; on Q and above this step
    // is skipped.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED) {
        if (storageLauncher != null) storageLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        else onShowPermission()
        return
    }
    if (PermissionChecker.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PermissionChecker.PERMISSION_GRANTED) {
        if (audioLauncher != null) audioLauncher.launch(Manifest.permission.RECORD_AUDIO)
        else onShowPermission()
        return
    }
    // The toggle direction comes from the service's current state at call time. For example, when
    // it reports recording, extra 2 is sent and the UI flag becomes false; otherwise extra 1 is
    // sent and the flag becomes true.
    val isRecording = SmallPlaneService.isVoiceRecording()
    val intent = Intent(context, SmallPlaneService::class.java).apply {
        putExtra("voice_input", if (isRecording) 2 else 1)
    }
    // From Android O, a service started from the app must be started as a foreground service, so
    // startForegroundService is used there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent)
    else context.startService(intent)
    // The flag is set right after the start request, without waiting for the service to act on the
    // intent.
    onRecordingChange(!isRecording)
}

private fun checkAsrAccount(context: Context, viewModel: AsrVm,
    onShowDialog: (String) -> Unit, showSnackbarRes: (Int) -> Unit) {
    // The Handler is created on the calling thread's looper, here the main thread, so the dialog
    // and snackbar callbacks update Compose state on that thread.
    AutoCheck(context, object : Handler() {
        override fun handleMessage(msg: Message) {
            // A message whose what is 100 is treated as a failure, and its obj must be the
            // AutoCheck instance to build the dialog text. Any other what value is shown as a
            // successful save.
            if (msg.what == 100) {
                val msgStr = (msg.obj as AutoCheck).obtainErrorMessage()
                onShowDialog(msgStr)
            } else {
                showSnackbarRes(R.string.asr_save_success)
            }
        }
    }, false).checkAsr(viewModel.getParams())
}

private fun shareAccount(context: Context, viewModel: AsrVm, showSnackbarRes: (Int) -> Unit) {
    // With no account, the user gets a snackbar and no share sheet opens.
    if (viewModel.account == null) {
        showSnackbarRes(R.string.asr_account_empty)
        return
    }
    // After the null check, the fallback to an empty string is reached only if account becomes
    // null between the two reads.
    val json = viewModel.account?.toJson() ?: ""
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.menu_share))
        putExtra(Intent.EXTRA_TEXT, json)
        putExtra(Intent.EXTRA_TITLE, context.getString(R.string.menu_share))
        // NEW_TASK lets startActivity work when context is not an Activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    // If no activity can take the chooser, the exception is swallowed and the user sees no
    // message.
    try { context.startActivity(Intent.createChooser(intent, context.getString(R.string.menu_share))) } catch (_: ActivityNotFoundException) {}
}
