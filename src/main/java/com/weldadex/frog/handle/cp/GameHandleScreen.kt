package com.weldadex.frog.handle.cp

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.weldadex.base.cp.rememberSnackbarRes
import com.weldadex.components.FrogSwitch
import com.weldadex.components.TopBar
import com.weldadex.frog.R
import com.weldadex.frog.handle.GameHandleConfig
import com.weldadex.frog.handle.GameHandleKey
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.toJson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import okhttp3.internal.format

@Composable
fun GameHandleScreen(onBack:()->Unit){
    val ctx = LocalContext.current
    val snackbar = rememberSnackbarRes()
    val config = remember { mutableStateOf(GameHandleConfig()) }
    val disposable = remember { CompositeDisposable() }
    val showKeyDialog = remember { mutableStateOf(false) }
    val isShortKey = remember { mutableStateOf(true) }

    LaunchedEffect(Unit) {
        disposable.add(SettingDaoHelper
            .getConfigInfo(SettingConfigName.GAME_HANDLE_CONFIG_INFO)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null parse keeps the default config. The empty error handler also leaves the
                // defaults in place when the read fails.
                GsonUtil.fromJson(it.config, GameHandleConfig::class.java)?.let { c ->
                    config.value = c
                }
            }, {}))
    }

    DisposableEffect(Unit) {
        // Clearing on leave stops a pending read from writing into state after the screen is gone.
        onDispose { disposable.clear() }
    }

    // 获取按键弹框
    if (showKeyDialog.value) {
        // Seed the dialog with the code already stored for the row being edited.
        val initialCode = if (isShortKey.value) config.value.shortCode else config.value.dismissCode
        GetKeyDialog(
            initialKeyCode = initialCode,
            onDismiss = { showKeyDialog.value = false },
            onAccept = { keyCode ->
                if (keyCode == GameHandleKey.INVALID.code) {
                    snackbar(R.string.game_handle_key_code_tips)
                } else {
                    val curConfig = config.value
                    // Accepting a key also turns that row's switch on. Closing the dialog without
                    // Accept leaves the switch and code unchanged.
                    if (isShortKey.value) {
                        curConfig.shortSwitch = true
                        curConfig.shortCode = keyCode
                    } else {
                        curConfig.dismissSwitch = true
                        curConfig.dismissCode = keyCode
                    }
                    config.value = curConfig
                    // Persist before the copy replaces the value; the saved JSON already holds the
                    // new switch and code.
                    updateConfig(config.value)
                    // 触发刷新
                    config.value = GameHandleConfig().apply {
                        open = config.value.open
                        shortSwitch = config.value.shortSwitch
                        shortCode = config.value.shortCode
                        dismissSwitch = config.value.dismissSwitch
                        dismissCode = config.value.dismissCode
                    }
                }
                showKeyDialog.value = false
            }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF4F5FA)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(stringResource(R.string.mine_game_handle_setting), onBack)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // 主开关
            GameHandleSwitchItem(
                title = stringResource(R.string.game_handle_switch),
                description = stringResource(R.string.game_handle_switch_desc),
                isChecked = config.value.open,
                onCheckedChange = { checked ->
                    if (checked && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        snackbar(R.string.game_handle_not_support)
                        // Returning here leaves config unchanged, so the switch stays off.
                        return@GameHandleSwitchItem
                    }
                    val c = config.value
                    c.open = checked
                    config.value = c
                    updateConfig(config.value)
                    config.value = GameHandleConfig().apply {
                        open = config.value.open
                        shortSwitch = config.value.shortSwitch
                        shortCode = config.value.shortCode
                        dismissSwitch = config.value.dismissSwitch
                        dismissCode = config.value.dismissCode
                    }
                }
            )

            // 子开关（需要主开关打开才显示）
            if (config.value.open) {
                Spacer(Modifier.height(10.dp))

                GameHandleSubItem(
                    title = stringResource(R.string.game_handle_short_press),
                    description = stringResource(R.string.game_handle_short_press_desc),
                    isChecked = config.value.shortSwitch,
                    keyCode = config.value.shortCode,
                    onCheckedChange = { checked ->
                        if (checked) {
                            // Checking does not set the flag directly: the key dialog picks the
                            // code, and onAccept turns the switch on.
                            isShortKey.value = true
                            showKeyDialog.value = true
                        } else {
                            val c = config.value
                            c.shortSwitch = false
                            config.value = c
                            updateConfig(config.value)
                            config.value = GameHandleConfig().apply {
                                open = config.value.open
                                shortSwitch = config.value.shortSwitch
                                shortCode = config.value.shortCode
                                dismissSwitch = config.value.dismissSwitch
                                dismissCode = config.value.dismissCode
                            }
                        }
                    }
                )

                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 15.dp),
                    thickness = 0.5.dp,
                    color = Color(0xFFEEEEEE)
                )

                GameHandleSubItem(
                    title = stringResource(R.string.game_handle_long_press),
                    description = stringResource(R.string.game_handle_long_press_desc),
                    isChecked = config.value.dismissSwitch,
                    keyCode = config.value.dismissCode,
                    onCheckedChange = { checked ->
                        if (checked) {
                            isShortKey.value = false
                            showKeyDialog.value = true
                        } else {
                            val c = config.value
                            c.dismissSwitch = false
                            config.value = c
                            updateConfig(config.value)
                            config.value = GameHandleConfig().apply {
                                open = config.value.open
                                shortSwitch = config.value.shortSwitch
                                shortCode = config.value.shortCode
                                dismissSwitch = config.value.dismissSwitch
                                dismissCode = config.value.dismissCode
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * The whole config is stored as JSON under one setting name, so each call overwrites every field.
 */
private fun updateConfig(c: GameHandleConfig) {
    SettingDaoHelper.upDateConfig(
        SettingEntity(SettingConfigName.GAME_HANDLE_CONFIG_INFO, toJson(c))
    )
}

@Composable
private fun GameHandleSwitchItem(
    title: String,
    description: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(75.dp)
            .background(Color.White)
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(title, color = Color(0xFF333333), fontSize = 15.sp)
            Text(
                description,
                modifier = Modifier.padding(top = 4.dp),
                color = Color(0xFF999999),
                fontSize = 13.sp
            )
        }
        FrogSwitch(checked = isChecked, onCheckedChange = onCheckedChange)
    }
}

@Composable
private fun GameHandleSubItem(
    title: String,
    description: String,
    isChecked: Boolean,
    keyCode: Int,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(75.dp)
            .background(Color.White)
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, color = Color(0xFF333333), fontSize = 15.sp)
                Text(
                    format("(Key %d)", keyCode),
                    modifier = Modifier.padding(start = 4.dp),
                    color = Color(0xFF666666),
                    fontSize = 13.sp
                )
            }
            Text(
                description,
                modifier = Modifier.padding(top = 4.dp),
                color = Color(0xFF999999),
                fontSize = 13.sp
            )
        }
        FrogSwitch(checked = isChecked, onCheckedChange = onCheckedChange)
    }
}

@Composable
fun GetKeyDialog(initialKeyCode: Int, onDismiss: () -> Unit, onAccept: (Int) -> Unit) {
    // Not keyed, but the dialog leaves composition whenever showKeyDialog is false, so each
    // opening starts again from initialKeyCode.
    val keyCode = remember { mutableIntStateOf(initialKeyCode) }
    val focusRequester = remember { FocusRequester() }

    // Without the platform default width, the Box can fill the window and act as the dim backdrop.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
                .focusRequester(focusRequester)
                .onKeyEvent { event ->
                    if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                    // Only key-down is recorded, and the event is consumed. Key-up returns false
                    // and passes on.
                    keyCode.intValue = event.nativeKeyEvent.keyCode
                    true
                }
                // Focusable also in touch mode, where a box that is only clickable can't take focus.
                .focusable()
                .clickable { onDismiss() },
            contentAlignment = Alignment.Center
        ) {
            // 自动聚焦
            LaunchedEffect(Unit) {
                // The Box must hold focus, or onKeyEvent never receives hardware key events.
                focusRequester.requestFocus()
            }

            Column(
                modifier = Modifier
                    .width(300.dp)
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .pointerInput(Unit) { detectTapGestures { } }
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The prompt shows until a key other than the initial one is pressed. Pressing the
                // initial key again brings back the prompt. Accept then resubmits the initial
                // code, which onAccept rejects if it is the invalid code.
                val tipsText = if (keyCode.intValue == initialKeyCode) {
                    stringResource(R.string.game_handle_key_code_tips)
                } else {
                    format(stringResource(R.string.game_handle_key_code_select_tips), keyCode.intValue)
                }
                Text(
                    tipsText,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(24.dp))

                Button(
                    onClick = { onAccept(keyCode.intValue) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF405BFF))
                ) {
                    Text("Accept", color = Color.White, fontSize = 16.sp)
                }
            }
        }
    }
}
