/*
 * Settings screen for how translation results are shown: dismiss on outside touch, float or cover
 * display, cover text size, auto-hide delay and auto-copy to the clipboard. Two values come from
 * SettingDaoHelper through RxJava queries started when the screen enters composition. The rest are
 * read at once from ShowTimeManager, SelectControl and CovetTextControl. Each control first sets
 * its local Compose state, so the UI redraws at once, and then writes the same value back to the
 * store it came from. The three helper composables at the end draw the white rows. They keep no
 * state; callers pass in the value and the change callback.
 */
package com.weldadex.frog.setting.translate.cp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.components.FrogSlider
import com.weldadex.components.FrogSwitch
import com.weldadex.components.TopBar
import com.weldadex.frog.R
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.config.FloatShowType
import com.weldadex.frog.utils.CovetTextControl
import com.weldadex.frog.utils.SelectControl
import com.weldadex.frog.utils.ShowTimeManager
import com.weldadex.frog.utils.safeToInt
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

@Composable
fun TranslateResultScreen(onBack: () -> Unit) {
    // Starts as true and stays true until the database query returns; a failed query also leaves
    // it true.
    var resultDismissState by remember { mutableStateOf(true) }
    // Shows FLOAT as selected until FLOAT_RESULT_SHOW_TYPE has loaded, and again if that load
    // fails.
    var floatShowTypeState by remember { mutableIntStateOf(FloatShowType.FLOAT.type) }
    
    // Auto hide
    var showTimeState by remember { mutableStateOf(ShowTimeManager.isOpenShowTime()) }
    var autoShowTimeState by remember {
        // A stored 0 is shown as 2 seconds, the slider's lowest value. For example, 0 shows "2"
        // with the slider at position 0. The 2 is only written back to ShowTimeManager once the
        // slider moves.
        val autoShowTime = ShowTimeManager.autoShowTime
        mutableIntStateOf(if (autoShowTime == 0) 2 else autoShowTime)
    }
    
    // Auto copy
    var autoCopyState by remember { mutableStateOf(SelectControl.isAutoCopy) }
    // Values 1, 2 and 3 match the three clipboard radio rows below; any other value leaves none of
    // them selected.
    var clipboardModeState by remember { mutableIntStateOf(SelectControl.clipboardMode) }

    // Text size
    var coverTextStyleState by remember { mutableIntStateOf(CovetTextControl.coverTextStyle) }

    // Keyed on Unit, so both queries run once each time the screen enters composition. Disposing
    // the CompositeDisposable drops pending results, so no callback writes state after the screen
    // has left.
    DisposableEffect(Unit) {
        val disposable = CompositeDisposable()
        
        // The query runs on the io scheduler, and the result is delivered on the main thread where
        // Compose state is written. The switch is on only when the stored config converts to 1; 1
        // is the fallback passed to safeToInt.
        disposable.add(
            SettingDaoHelper.getConfigInfo(SettingConfigName.TRANSLATE_VIEW_OUT_TOUCH_DISMISS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { setting -> resultDismissState = safeToInt(setting.config, 1) == 1 },
                    { resultDismissState = true }
                )
        )

        // The same load pattern: the stored type as an int, with FLOAT.type as both the conversion
        // fallback and the value used on error.
        disposable.add(
            SettingDaoHelper.getConfigInfo(SettingConfigName.FLOAT_RESULT_SHOW_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { setting -> floatShowTypeState = safeToInt(setting.config, FloatShowType.FLOAT.type) },
                    { floatShowTypeState = FloatShowType.FLOAT.type }
                )
        )

        // Disposing both subscriptions together cancels whichever query is still running.
        onDispose { disposable.dispose() }
    }

    // The remember has no keys, so this lambda is created once and reused. It still works across
    // recompositions because it captures the state holders, not their current values. Both radio
    // rows below share it, so the screen state and the stored config cannot drift apart.
    val onFloatShowTypeChange: (Int) -> Unit = remember {
        { type ->
            floatShowTypeState = type
            SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.FLOAT_RESULT_SHOW_TYPE, type.toString()))
        }
    }

    Column(modifier = Modifier.fillMaxSize().background(Color(0xFFF4F5FA))) {
        TopBar(title = stringResource(R.string.translate_setting_result), onBack = onBack)
        
        // weight(1f) gives this column the height left under the TopBar, so only the settings
        // scroll and the bar stays fixed.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // Result dismiss
            SettingSwitchItem(
                title = stringResource(R.string.translate_setting_result_clear),
                desc = stringResource(R.string.translate_setting_result_clear_desc),
                isChecked = resultDismissState,
                onCheckedChange = {
                    resultDismissState = it
                    SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.TRANSLATE_VIEW_OUT_TOUCH_DISMISS, if (it) "1" else "0"))
                }
            )

            // The 9 dp gaps between the white blocks let the grey page background show through as
            // a separator.
            Spacer(modifier = Modifier.height(9.dp))

            // Result show type
            SettingGroupItem(title = stringResource(R.string.translate_setting_result_show_type)) {
                // The FLOAT and COVER rows act as one exclusive choice because each compares the
                // single floatShowTypeState against its own type.
                SettingRadioItem(
                    title = stringResource(R.string.translate_setting_result_show_type_float),
                    desc = null,
                    isSelected = floatShowTypeState == FloatShowType.FLOAT.type,
                    onClick = { onFloatShowTypeChange(FloatShowType.FLOAT.type) }
                )
                SettingRadioItem(
                    title = stringResource(R.string.translate_setting_result_show_type_cover),
                    desc = stringResource(R.string.translate_setting_result_show_type_cover_tip),
                    isSelected = floatShowTypeState == FloatShowType.COVER.type,
                    onClick = { onFloatShowTypeChange(FloatShowType.COVER.type) }
                )
            }

            Spacer(modifier = Modifier.height(9.dp))

            // Text Size
            SettingGroupItem(title = stringResource(R.string.translate_setting_result_text_size)) {
                // 1 is the automatic text size and 2 the set size. The value is written straight
                // to CovetTextControl.coverTextStyle; what that setter stores is up to
                // CovetTextControl.
                SettingRadioItem(
                    title = stringResource(R.string.translate_setting_result_text_size_auto),
                    desc = stringResource(R.string.translate_setting_result_text_size_auto_desc),
                    isSelected = coverTextStyleState == 1,
                    onClick = {
                        coverTextStyleState = 1
                        CovetTextControl.coverTextStyle = 1
                    }
                )
                SettingRadioItem(
                    title = stringResource(R.string.translate_setting_result_text_size_set),
                    desc = stringResource(R.string.translate_setting_result_text_size_set_desc),
                    isSelected = coverTextStyleState == 2,
                    onClick = {
                        coverTextStyleState = 2
                        CovetTextControl.coverTextStyle = 2
                    }
                )
            }

            Spacer(modifier = Modifier.height(9.dp))

            // Result auto dismiss
            Column(modifier = Modifier
                .background(Color.White)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(horizontal = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.translate_setting_result_auto_dismiss),
                        color = Color(0xFF333333),
                        fontSize = 15.sp
                    )
                    // The weighted spacer pushes the seconds label and the switch to the right
                    // edge.
                    Spacer(modifier = Modifier.weight(1f))
                    // The seconds label appears only while auto-hide is on. String.format fills
                    // the resource pattern with the current number of seconds.
                    if (showTimeState) {
                        Text(
                            text = String.format(stringResource(R.string.translate_setting_result_auto_dismiss_second), autoShowTimeState),
                            color = Color(0xFF999999),
                            fontSize = 13.sp,
                            modifier = Modifier.padding(end = 10.dp)
                        )
                    }
                    // Turning auto-hide off only hides the slider. The last autoShowTime stays
                    // stored, so turning it back on shows the same delay.
                    FrogSwitch(
                        checked = showTimeState,
                        onCheckedChange = {
                            showTimeState = it
                            ShowTimeManager.setIsOpenShowTime(it)
                        }
                    )
                }
                // The slider row is part of the composition only while auto-hide is on, so it
                // disappears entirely when the switch is off.
                if (showTimeState) {
                    // Seconds t map to position (t-2)/20, and position p maps back to 2 +
                    // (20*p).toInt(). Worked numbers: t=12 gives p=0.5, which gives 12 again.
                    // p=0.49 gives 20*0.49=9.8, truncated to 9, so 11. p=1 gives 22.
                    Row(
                        modifier = Modifier.fillMaxWidth().height(50.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Slider position maps to 2..22 seconds
                        FrogSlider(
                            value = (autoShowTimeState - 2) / 20.0f,
                            onValueChange = {
                                val value = 2 + (20 * it).toInt()
                                autoShowTimeState = value
                                ShowTimeManager.autoShowTime = value
                            },
                            modifier = Modifier
                                .height(30.dp)
                                .padding(start = 15.dp, end = 15.dp),
                        )
                    }
                }
            }

            // The same 9 dp separator, here placed before the auto-copy block.
            Spacer(modifier = Modifier.height(9.dp))

            // Auto copy result
            Column(modifier = Modifier
                .background(Color.White)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(horizontal = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Here weight(1f) sits on the title itself rather than on a spacer, so a long
                    // title wraps before it can reach the switch.
                    Text(
                        text = stringResource(R.string.translate_setting_result_clipboard),
                        color = Color(0xFF333333),
                        fontSize = 15.sp,
                        modifier = Modifier.weight(1f)
                    )
                    // Turning auto-copy off hides the mode choices but leaves clipboardMode as it
                    // is, so turning it on again restores the previous choice.
                    FrogSwitch(
                        checked = autoCopyState,
                        onCheckedChange = {
                            autoCopyState = it
                            SelectControl.isAutoCopy = it
                        }
                    )
                }
                // These three rows exist only while auto-copy is on, and each writes its number
                // (1, 2 or 3) straight to SelectControl.clipboardMode.
                if (autoCopyState) {
                    SettingRadioItem(
                        title = stringResource(R.string.translate_setting_result_clipboard_src),
                        desc = null,
                        isSelected = clipboardModeState == 1,
                        onClick = {
                            clipboardModeState = 1
                            SelectControl.clipboardMode = 1
                        }
                    )
                    SettingRadioItem(
                        title = stringResource(R.string.translate_setting_result_clipboard_dst),
                        desc = null,
                        isSelected = clipboardModeState == 2,
                        onClick = {
                            clipboardModeState = 2
                            SelectControl.clipboardMode = 2
                        }
                    )
                    SettingRadioItem(
                        title = stringResource(R.string.translate_setting_result_clipboard_all),
                        desc = null,
                        isSelected = clipboardModeState == 3,
                        onClick = {
                            clipboardModeState = 3
                            SelectControl.clipboardMode = 3
                        }
                    )
                }
            }

            // A trailing gap, so the last white block does not touch the bottom of the scroll
            // area.
            Spacer(modifier = Modifier.height(9.dp))
        }
    }
}

/**
 * Draws a white row with a title, a grey description below it and a switch on the right. The
 * caller owns the checked value and decides whether and where to save it.
 */
@Composable
fun SettingSwitchItem(
    title: String,
    desc: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted text column takes the width the switch does not need, so long text wraps
        // instead of pushing the switch off screen.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = Color(0xFF333333),
                fontSize = 15.sp
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = desc,
                color = Color(0xFF999999),
                fontSize = 13.sp
            )
        }
        FrogSwitch(
            checked = isChecked,
            onCheckedChange = onCheckedChange
        )
    }
}

/**
 * Draws a white section: a 63 dp title row, then the caller's rows directly below it on the same
 * white background.
 */
@Composable
fun SettingGroupItem(
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(63.dp)
                .padding(horizontal = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = Color(0xFF333333),
                fontSize = 15.sp
            )
        }
        // Because content runs inside this Column's scope, the caller's rows stack under the
        // header, and the caller can use ColumnScope modifiers.
        content()
    }
}

/**
 * Draws a selectable row with a divider above it. Tapping anywhere on the row calls onClick. The
 * row only shows isSelected; the caller must update the state that decides which row is selected.
 */
@Composable
fun SettingRadioItem(
    title: String,
    desc: String?,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Column(modifier = Modifier) {
        // The divider starts 15 dp in, so it lines up with the text and not with the screen edge.
        HorizontalDivider(
            modifier = Modifier.padding(start = 15.dp),
            thickness = 1.dp,
            color = Color(0xFFF5F5F5)
        )
        // clickable comes before padding, so the padding counts as part of the tap area.
        // defaultMinSize keeps the row at least 55 dp tall but lets it grow when the description
        // wraps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 55.dp)
                .clickable(onClick = onClick)
                .padding(horizontal = 15.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    color = Color(0xFF333333),
                    fontSize = 14.sp
                )
                // With a null desc, both the 4 dp spacer and the description text are left out, so
                // a title-only row stays compact.
                if (desc != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = desc,
                        color = Color(0xFF999999),
                        fontSize = 13.sp
                    )
                }
            }
            // Keeps at least 7 dp between the wrapped text and the radio icon.
            Spacer(modifier = Modifier.width(7.dp))
            // The icon is picked from isSelected alone. Its null contentDescription means screen
            // readers do not announce the image on its own.
            Image(
                painter = painterResource(if (isSelected) R.drawable.common_radio_select else R.drawable.common_radio_unselect),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
