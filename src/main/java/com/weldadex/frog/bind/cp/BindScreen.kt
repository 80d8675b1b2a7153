package com.weldadex.frog.bind.cp

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import com.weldadex.components.PrivacyPolicyDialog
import com.weldadex.components.TopBar
import com.weldadex.frog.R
import com.weldadex.frog.bind.BindPlatformTypeVhModel
import com.weldadex.frog.bind.BindVm
import com.weldadex.frog.bind.ConfigBean
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.toJson
import kotlinx.coroutines.delay

/**
 * Binding the user's own translate and OCR accounts: the platforms, their keys, Baidu's picture
 * translation, save (after the privacy consent), share as JSON and import of a shared config
 * found on the clipboard when the screen resumes.
 */
@Composable
fun BindScreen(vm: BindVm, onBack: () -> Unit, onOpenWeb: (String, Boolean) -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val translatePlatforms by vm.translatePlatformListLiveData.observeAsState(emptyList())
    val ocrPlatforms by vm.ocrPlatformListLiveData.observeAsState(emptyList())
    val translatePlatformDesc by vm.translatePlatformDesc.observeAsState("")
    val ocrPlatformDesc by vm.ocrPlatformDesc.observeAsState("")
    val showTranslateImage by vm.showTranslateImage.observeAsState(true)
    val showTranslateKey by vm.showTranslateKey.observeAsState(false)
    val showTranslatePassword by vm.showTranslatePassword.observeAsState(true)
    val showCustom by vm.showCustom.observeAsState(false)
    val showDeepSeek by vm.showDeepSeek.observeAsState(false)
    val translatePassword by vm.translatePassword.observeAsState(false)
    val ocrPassword by vm.ocrPassword.observeAsState(false)

    // One message dialog for tips and results; null hides it.
    val message: MutableState<Pair<String, String>?> = remember { mutableStateOf(null) }
    var askPrivacy by remember { mutableStateOf(false) }
    var showPrivacy by remember { mutableStateOf(false) }
    var importConfig by remember { mutableStateOf<ConfigBean?>(null) }
    var saving by remember { mutableStateOf(false) }
    var imageTranslate by remember { mutableStateOf(vm.supportImageTranslate()) }
    var resumed by remember { mutableStateOf(0) }

    LaunchedEffect(Unit) { vm.initData() }
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) resumed++
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }
    // The clipboard is read half a second after each resume, and only after the privacy consent.
    LaunchedEffect(resumed) {
        if (resumed == 0) return@LaunchedEffect
        delay(500)
        importConfig = clipboardConfig(context)
    }

    val saveAction = {
        saving = true
        vm.save({
            saving = false
            message.value = "" to context.getString(R.string.bind_success)
        }, {
            saving = false
            message.value = "" to it
        })
    }

    Column(Modifier.fillMaxSize().background(Color.White)) {
        TopBar(stringResource(R.string.bind_title), onBack)
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp)) {
            SectionTitle(stringResource(R.string.bind_translate_title)) {
                message.value = context.getString(R.string.bind_translate_title) to context.getString(R.string.bind_translate_title_desc)
            }
            PlatformRow(translatePlatforms) { vm.selectTranslatePlatform(it.platformType) }
            LinkText(translatePlatformDesc) { onOpenWeb(vm.getCurTranslateUrl(), false) }
            if (showTranslateKey) {
                KeyField(stringResource(R.string.bind_translate_key_tip), vm.translateKey, null)
            }
            if (showTranslatePassword) {
                KeyField(stringResource(R.string.bind_translate_secret_tip), vm.translateSecret, translatePassword) { vm.translateEyeSelect() }
            }
            if (showCustom) {
                KeyField(stringResource(R.string.bind_custom_url), vm.url, null)
                KeyField(stringResource(R.string.bind_custom_key), vm.urlKey, null)
                KeyField(stringResource(R.string.bind_custom_model), vm.urlModel, null)
            }
            if (showDeepSeek) {
                KeyField(stringResource(R.string.bind_custom_key), vm.deepSeekKey, null)
                KeyField(stringResource(R.string.bind_deep_seek_prompt), vm.deepSeekPrompt, null)
            }
            if (showTranslateImage) {
                Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.bind_translate_image_select), fontSize = 15.sp, modifier = Modifier.clickable {
                        message.value = context.getString(R.string.bind_translate_image_select) to context.getString(R.string.bind_translate_image_tip)
                    }.weight(1f))
                    Switch(checked = imageTranslate, onCheckedChange = { checked ->
                        imageTranslate = checked
                        if (checked) {
                            vm.openImageFun(true, {
                                message.value = "" to context.getString(R.string.bind_success_image)
                            }, {
                                message.value = "" to it
                                imageTranslate = false
                                vm.openImageFun(false, {}, {})
                            })
                        } else {
                            vm.openImageFun(false, {}, {})
                        }
                    })
                }
            }
            SectionTitle(stringResource(R.string.bind_account_ocr_title)) {
                message.value = context.getString(R.string.bind_account_ocr_title) to context.getString(R.string.bind_account_ocr_desc)
            }
            PlatformRow(ocrPlatforms) { vm.selectOcrPlatform(it.platformType) }
            LinkText(ocrPlatformDesc) { onOpenWeb(vm.getCurOcrUrl(), false) }
            KeyField(stringResource(R.string.bind_translate_key_tip), vm.ocrKey, null)
            KeyField(stringResource(R.string.bind_translate_secret_tip), vm.ocrSecret, ocrPassword) { vm.ocrEyeSelect() }
        }
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(onClick = { share(context) }, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.menu_share))
            }
            Button(onClick = {
                // Saving needs the privacy consent; agreeing there goes on to save.
                if (!PreferenceUtil.get(PreferenceKey.USER_AGREE_PRIVACY.key, false)) askPrivacy = true else saveAction()
            }, enabled = !saving, modifier = Modifier.weight(1f)) {
                Text(stringResource(if (saving) R.string.bind_loading else R.string.action_save))
            }
        }
    }

    message.value?.let { (title, content) ->
        AlertDialog(
            onDismissRequest = { message.value = null },
            confirmButton = { TextButton(onClick = { message.value = null }) { Text(stringResource(R.string.common_know)) } },
            title = if (title.isEmpty()) null else ({ Text(title) }),
            text = { Text(content) }
        )
    }
    if (askPrivacy) {
        AlertDialog(
            onDismissRequest = { askPrivacy = false },
            confirmButton = { TextButton(onClick = { askPrivacy = false; showPrivacy = true }) { Text(stringResource(R.string.common_confirm)) } },
            dismissButton = { TextButton(onClick = { askPrivacy = false }) { Text(stringResource(R.string.common_cancel)) } },
            text = { Text(stringResource(R.string.permission_manage_bind_privacy)) }
        )
    }
    if (showPrivacy) {
        PrivacyPolicyDialog({
            PreferenceUtil.save(PreferenceKey.USER_AGREE_PRIVACY.key, true)
            showPrivacy = false
            saveAction()
        }, { showPrivacy = false }, onOpenWeb)
    }
    importConfig?.let { config ->
        AlertDialog(
            onDismissRequest = { importConfig = null },
            confirmButton = {
                TextButton(onClick = {
                    importConfig = null
                    // The clip is emptied first; if that fails the import still goes ahead.
                    try {
                        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                            .setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), ""))
                    } catch (ex: Exception) {
                    }
                    vm.saveClipInfo(config)
                }) { Text(stringResource(R.string.common_confirm)) }
            },
            dismissButton = { TextButton(onClick = { importConfig = null }) { Text(stringResource(R.string.common_cancel)) } },
            text = { Text(stringResource(R.string.share_account_info_accept)) }
        )
    }
}

/** A shared version-1 account config on the clipboard, once the privacy terms are accepted. */
private fun clipboardConfig(context: Context): ConfigBean? {
    if (!PreferenceUtil.get(PreferenceKey.USER_AGREE_PRIVACY.key, false)) return null
    val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    if (!cmb.hasPrimaryClip()) return null
    val config = try {
        GsonUtil.fromJson(cmb.primaryClip?.getItemAt(0)?.text.toString(), ConfigBean::class.java)
    } catch (ex: Exception) {
        null
    }
    return if (config?.version == 1) config else null
}

private fun share(context: Context) {
    if (!ConfigUtil.configSuccess()) {
        ToastUtil.makeToast(R.string.bind_share_error)
        return
    }
    val configBean = ConfigUtil.getConfigBean()
    configBean.tip = context.getString(R.string.share_account_info_tip)
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.menu_share))
    intent.putExtra(Intent.EXTRA_TEXT, configBean.toJson())
    intent.putExtra(Intent.EXTRA_TITLE, context.getString(R.string.menu_share))
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    try {
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.menu_share)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (_: ActivityNotFoundException) {
    }
}

@Composable
private fun SectionTitle(title: String, onQuestion: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF333333))
        Text("？", fontSize = 16.sp, color = Color(0xFF999999), modifier = Modifier.clickable { onQuestion() }.padding(horizontal = 8.dp))
    }
}

@Composable
private fun PlatformRow(items: List<BindPlatformTypeVhModel>, onSelect: (BindPlatformTypeVhModel) -> Unit) {
    val list: List<Any?> = items
    LazyRow(Modifier.fillMaxWidth()) {
        items(
            list.size,
            ItemKeyAt({ (it as BindPlatformTypeVhModel).platformType.type }, list),
            ItemContentTypeAt(NullItemKey, list)
        ) { PlatformItemContent(list, onSelect)(this, it) }
    }
}

@Composable
private fun LinkText(text: String, onClick: () -> Unit) {
    Text(text, color = Color(0xFF3A7BFF), fontSize = 13.sp, modifier = Modifier.clickable { onClick() }.padding(vertical = 6.dp))
}

/** A text field bound to one of BindVm's fields; a secret one is hidden unless its eye is open. */
@Composable
private fun KeyField(label: String, data: MutableLiveData<String>, shown: Boolean?, onEye: () -> Unit = {}) {
    val value by data.observeAsState("")
    OutlinedTextField(
        value = value,
        onValueChange = { data.value = it },
        label = { Text(label) },
        singleLine = true,
        visualTransformation = if (shown == false) PasswordVisualTransformation() else VisualTransformation.None,
        trailingIcon = if (shown == null) null else ({
            Text(stringResource(if (shown) R.string.bind_hide else R.string.bind_show), fontSize = 12.sp, modifier = Modifier.clickable { onEye() }.padding(8.dp))
        }),
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
    )
}
