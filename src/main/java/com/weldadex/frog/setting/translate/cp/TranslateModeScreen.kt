/*
 * Settings screen where the user picks one translation mode and tunes two mode parameters. The
 * chosen mode lives in local Compose state and is mirrored into TranslateModeControl, and each
 * selection sends an intent to SmallPlaneService if that service is running. For most options,
 * tapping the already selected option switches back to the standard mode. The fast-mode delay is
 * edited with a slider that writes straight to TranslateModeControl. The double-float count is
 * read from the settings table when the screen appears, and it is saved when the user confirms a
 * value in NumberSelectDialog.
 */
package com.weldadex.frog.setting.translate.cp

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.weldadex.components.FrogSlider
import com.weldadex.components.NumberSelectDialog
import com.weldadex.components.OnlyConfirmDialog
import com.weldadex.components.TopBar
import com.weldadex.frog.R
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.service.ChangeType
import com.weldadex.frog.service.SmallPlaneService
import com.weldadex.frog.translate.TranslatorManager
import com.weldadex.frog.utils.safeToInt
import com.weldadex.frog.utils.TranslateModeControl

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

@Composable
fun TranslateModeScreen(onBack: () -> Unit) {

    val context = LocalContext.current
    // The mode is read from TranslateModeControl once and kept by remember across recompositions.
    // The local state only drives the radio images, so other code must read TranslateModeControl,
    // which selectMode keeps in step.
    val translateMode = remember { mutableIntStateOf(TranslateModeControl.translateMode) }
    // This shows 2 until the settings query below returns, and the error branch puts it back to 2
    // if the query fails.
    val doubleCount = remember { mutableIntStateOf(2) }
    val fastModeDelay = remember { mutableLongStateOf(TranslateModeControl.fastModeDelayTime) }
    // While this is non-null an OnlyConfirmDialog shows the text, and confirming sets it back to
    // null.
    val dialogErrorMessage = remember { mutableStateOf<String?>(null) }
    val showDoubleDialog = remember { mutableStateOf(false) }

    // The Unit key runs this once each time the screen enters composition. The query runs on the
    // io scheduler and delivers on the main thread because the callback writes Compose state.
    DisposableEffect(Unit) {
        val disposable = CompositeDisposable()
        disposable.add(
            SettingDaoHelper.getConfigInfo(SettingConfigName.MULTIPLE_FLOAT_MODE_NUM)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    doubleCount.intValue = it.config.safeToInt(2)
                }, {
                    doubleCount.intValue = 2
                })
        )
        // Clearing the CompositeDisposable when the screen leaves stops a late query result from
        // writing to state that is no longer shown.
        onDispose {
            disposable.clear()
        }
    }

    // The running check means the intent only updates a service that is already running. Without
    // it, startService would launch the service. The "config_change" extra carries
    // ChangeType.TRANSLATE_MODE.type.
    fun notifyService() {
        if (SmallPlaneService.isRunning()) {
            val intent = Intent(context, SmallPlaneService::class.java)
            intent.putExtra("config_change", ChangeType.TRANSLATE_MODE.type)
            context.startService(intent)
        }
    }

    // The order is local state, then the global value, then the service. A service that reads
    // TranslateModeControl after the intent therefore sees the new mode. Slider changes do not go
    // through here and send no intent.
    fun selectMode(mode: Int) {
        translateMode.intValue = mode
        TranslateModeControl.translateMode = mode
        notifyService()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0XFFF4F5FA))
            ,
    ) {
        TopBar(stringResource(id = R.string.translate_setting_mode), onBack)
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .background(Color.White)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // selecting an already selected mode falls back to the standard mode (1)
            ModeOptionItem(
                title = stringResource(id = R.string.translate_setting_mode_full),
                desc = stringResource(id = R.string.translate_setting_mode_full_desc),
                isSelected = translateMode.intValue == TranslateModeControl.FULL_SCREEN_MODE,
                onClick = {
                    if (translateMode.intValue != TranslateModeControl.FULL_SCREEN_MODE) {
                        // Full-screen mode is refused only when both checks fail: no remaining
                        // count and no image-translate support from the translator. Passing either
                        // check is enough, and a refusal leaves the mode unchanged and shows the
                        // error dialog.
                        if (!AppUserInfoManager.hasRemainCount() && !TranslatorManager.getInstance().supportImageTranslate()) {
                            dialogErrorMessage.value = context.getString(R.string.float_menu_support_full_coordinate)
                        } else {
                            selectMode(TranslateModeControl.FULL_SCREEN_MODE)
                        }
                    } else {
                        selectMode(TranslateModeControl.STANDARD_MODE)
                    }
                },
            )
            ModeOptionItem(
                title = stringResource(id = R.string.translate_setting_mode_jp),
                desc = stringResource(id = R.string.translate_setting_mode_jp_desc),
                isSelected = translateMode.intValue == TranslateModeControl.JP_COMIC,
                onClick = {
                    if (translateMode.intValue != TranslateModeControl.JP_COMIC) {
                        // Japanese comic mode is gated on the remaining count alone. The
                        // translator's image support does not matter here.
                        if (AppUserInfoManager.hasRemainCount()) {
                            selectMode(TranslateModeControl.JP_COMIC)
                        } else {
                            dialogErrorMessage.value = context.getString(R.string.float_menu_support_jp_coordinate)
                        }
                    } else {
                        selectMode(TranslateModeControl.STANDARD_MODE)
                    }
                },
            )
            ModeOptionItem(
                title = stringResource(id = R.string.translate_setting_mode_story),
                desc = stringResource(id = R.string.translate_setting_mode_story_desc),
                isSelected = translateMode.intValue == TranslateModeControl.STORY_MODE,
                onClick = {
                    if (translateMode.intValue != TranslateModeControl.STORY_MODE) {
                        selectMode(TranslateModeControl.STORY_MODE)
                    } else {
                        selectMode(TranslateModeControl.STANDARD_MODE)
                    }
                },
            )
            ModeOptionItem(
                title = stringResource(id = R.string.translate_setting_mode_auto_comic),
                desc = stringResource(id = R.string.translate_setting_mode_auto_comic_desc),
                isSelected = translateMode.intValue == TranslateModeControl.AUTO_COMIC,
                onClick = {
                    if (translateMode.intValue != TranslateModeControl.AUTO_COMIC) {
                        selectMode(TranslateModeControl.AUTO_COMIC)
                    } else {
                        selectMode(TranslateModeControl.STANDARD_MODE)
                    }
                },
            )
            // Unlike the other options this one has no toggle-back branch, so tapping it while it
            // is selected just sets standard mode again and re-notifies the service.
            ModeOptionItem(
                title = stringResource(id = R.string.translate_setting_mode_standard),
                desc = stringResource(id = R.string.translate_setting_mode_standard_desc),
                isSelected = translateMode.intValue == TranslateModeControl.STANDARD_MODE,
                onClick = {
                    selectMode(TranslateModeControl.STANDARD_MODE)
                },
            )

            // The tip shows the delay in seconds with one decimal, which is milliseconds divided
            // by 1000. For example, 2500 becomes "2.5" and is substituted into the tip format
            // string.
            ModeOptionItem(
                title = stringResource(id = R.string.translate_setting_mode_fast),
                desc = stringResource(id = R.string.translate_setting_mode_fast_desc),
                isSelected = translateMode.intValue == TranslateModeControl.FAST_MODE,
                onClick = {
                    if (translateMode.intValue != TranslateModeControl.FAST_MODE) {
                        selectMode(TranslateModeControl.FAST_MODE)
                    } else {
                        selectMode(TranslateModeControl.STANDARD_MODE)
                    }
                },
                extraRight = {
                    val tip = stringResource(id = R.string.translate_setting_mode_fast_tip)
                    val num = String.format("%.1f", fastModeDelay.longValue.toFloat() / 1000)
                    val showTip = String.format(tip, num)
                    Text(
                        text = showTip,
                        modifier = Modifier.padding(end = 5.dp),
                        color = Color(0XFF999999),
                        fontSize = 13.sp,
                    )
                }
            )
            // slider
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(horizontal = 15.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The slider works in 0..1 and the delay in milliseconds, scaled by 10000. A delay
                // of 2500 ms places the thumb at 0.25.
                val sliderPosition = (fastModeDelay.longValue / 10000f)
                FrogSlider(
                    Modifier
                        .fillMaxWidth()
                        .height(30.dp),
                    sliderPosition,
                    {
                        // This is the inverse mapping, so 0.25 gives 2500 ms. A position of
                        // exactly 0 becomes 100 ms instead of 0, so the stored delay is never zero
                        // from this slider. The tip then reads "0.1" and the thumb redraws at
                        // 0.01.
                        val number = if (it == 0f) 100L else  (10000L * it).toLong()
                        fastModeDelay.longValue = number
                        TranslateModeControl.fastModeDelayTime = number
                    },
                )
            }

            HorizontalDivider(thickness = 1.dp, color = Color(0XFFEEEEEE))
            // The double-float mode has a count from 2 to 5, which is shown in its tip text.
            ModeOptionItem(
                title = stringResource(id = R.string.translate_setting_mode_double),
                desc = stringResource(id = R.string.translate_setting_mode_double_desc),
                isSelected = translateMode.intValue == TranslateModeControl.DOUBLE_FLOAT_MODE,
                onClick = {
                    if (translateMode.intValue != TranslateModeControl.DOUBLE_FLOAT_MODE) {
                        // Choosing this mode does not select it directly. It opens the count
                        // dialog, and the mode is applied only when a number is confirmed.
                        showDoubleDialog.value = true
                    } else {
                        selectMode(TranslateModeControl.STANDARD_MODE)
                    }
                },
                extraRight = {
                    val showTip = String.format(
                        stringResource(id = R.string.translate_setting_mode_double_tip),
                        doubleCount.intValue
                    )
                    Text(
                        text = showTip,
                        modifier = Modifier.padding(end = 5.dp),
                        color = Color(0XFF999999),
                        fontSize = 13.sp,
                    )
                }
            )
        }
        if (showDoubleDialog.value) {
            // The dialog offers 2 through 5 and starts at the current count, which may still be
            // the default 2 if the query has not finished.
            NumberSelectDialog(
                2,
                5,
                doubleCount.intValue,
                {
                    // The chosen count is written to the settings table under
                    // MULTIPLE_FLOAT_MODE_NUM as a string. The next visit reads it back from
                    // there.
                    SettingDaoHelper.upDateConfig(
                        SettingEntity(
                            SettingConfigName.MULTIPLE_FLOAT_MODE_NUM,
                            it.toString()
                        )
                    )
                    doubleCount.intValue = it
                    // The mode is selected only after the count is stored and set in state, so the
                    // service is told about the mode change after the new count is in place.
                    selectMode(TranslateModeControl.DOUBLE_FLOAT_MODE)
                    showDoubleDialog.value = false
                },
                {
                    // Dismissing closes the dialog and keeps the previous mode and count.
                    showDoubleDialog.value = false
                },
            )
        }

        // Only one error message is held at a time, so a newer refusal replaces any message still
        // showing.
        dialogErrorMessage.value?.let {
            OnlyConfirmDialog(it) {
                dialogErrorMessage.value = null
            }
        }
    }
}

/**
 * ModeOptionItem draws one selectable row: the title and description fill the free width, an
 * optional trailing slot sits before the radio image, and a divider follows. The whole row is the
 * click target, and the caller decides what a click means.
 */
@Composable
fun ModeOptionItem(
    title: String,
    desc: String,
    isSelected: Boolean,
    extraRight: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            }
            .padding(horizontal = 15.dp, vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the text column shrink so the trailing slot and radio image always keep
        // their own width.
        Column(
            Modifier.weight(1f),
            Arrangement.Top,
            Alignment.Start
        ) {
            Text(
                text = title,
                color = Color(0XFF333333),
                fontSize = 15.sp,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = desc,
                modifier = Modifier.padding(end = 45.dp),
                color = Color(0XFF999999),
                fontSize = 13.sp,
            )
        }
        extraRight?.invoke()
        // The image is the only selection indicator. It switches between the selected and
        // unselected radio drawables and has no content description.
        Image(
            painter = painterResource(id =
                if (isSelected) R.drawable.common_radio_select else R.drawable.common_radio_unselect
            ),
            modifier = Modifier.size(24.dp),
            contentDescription = null,
        )
    }
    // The divider is emitted after the Row rather than inside it, so it becomes a sibling in the
    // caller's Column and spans the full width under the row.
    HorizontalDivider(thickness = 1.dp, color = Color(0XFFEEEEEE))
}
