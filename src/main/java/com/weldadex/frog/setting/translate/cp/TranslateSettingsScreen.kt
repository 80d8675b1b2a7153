/*
 * Builds two Compose settings screens for translation and the row and divider pieces they share.
 * The home screen lists five entries and hands every tap to a navigation callback from the caller.
 * The style screen lists two such entries plus a text-size row that it edits on the spot. Both
 * screens draw the same way: a light gray full-size Column holding a TopBar and a LazyColumn of
 * SettingsItem rows, each followed by a Divider. Text-size edits go through a ContentSelectSheet
 * and are written both to local state and to CovetTextControl.coverTextStyle.
 */
package com.weldadex.frog.setting.translate.cp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.components.ContentSelectInfo
import com.weldadex.components.ContentSelectSheet
import com.weldadex.components.TopBar
import com.weldadex.frog.R
import com.weldadex.frog.utils.CovetTextControl
import com.weldadex.frog.utils.TranslateModeControl

@Composable
fun TranslateSettingsHomeScreen(
    windowWidthSizeClass: WindowWidthSizeClass,
    onBack: () -> Unit,
    onNavigateToMode: () -> Unit,
    onNavigateToAccount: () -> Unit,
    onNavigateToContent: () -> Unit,
    onNavigateToResult: () -> Unit,
    onNavigateToStyle: () -> Unit
) {
    // remember has no key, so the label is picked from TranslateModeControl.translateMode once,
    // when this screen enters composition; a mode change made while it stays composed shows only
    // after it is composed again.
    val translateMode = remember {
        // Any mode value not matched by the branches below, including unknown ones, shows the
        // standard mode label.
        when (TranslateModeControl.translateMode) {
            TranslateModeControl.FAST_MODE -> R.string.translate_setting_mode_fast
            TranslateModeControl.DOUBLE_FLOAT_MODE -> R.string.translate_setting_mode_double
            TranslateModeControl.FULL_SCREEN_MODE -> R.string.translate_setting_mode_full
            TranslateModeControl.STORY_MODE -> R.string.translate_setting_mode_story
            TranslateModeControl.JP_COMIC -> R.string.translate_setting_mode_jp
            TranslateModeControl.AUTO_COMIC -> R.string.translate_setting_mode_auto_comic
            else -> R.string.translate_setting_mode_standard
        }
    }

    Column(modifier = Modifier
        .fillMaxSize()
        .background(Color(0xFFF4F5FA))) {
        TopBar(title = stringResource(R.string.mine_translate_setting), onBack = onBack)
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Only the mode row passes a value, so it is the only row here with gray text before
            // its arrow.
            item {
                SettingsItem(
                    title = stringResource(R.string.translate_setting_mode),
                    value = stringResource(translateMode),
                    onClick = onNavigateToMode
                )
            }
            item { Divider() }
            item {
                SettingsItem(
                    title = stringResource(R.string.translate_setting_style),
                    onClick = onNavigateToStyle
                )
            }
            item { Divider() }
            item {
                SettingsItem(
                    title = stringResource(R.string.translate_setting_content),
                    onClick = onNavigateToContent
                )
            }
            item { Divider() }
            item {
                SettingsItem(
                    title = stringResource(R.string.translate_setting_result),
                    onClick = onNavigateToResult
                )
            }
            item { Divider() }
            item {
                SettingsItem(
                    title = stringResource(R.string.translate_setting_account),
                    onClick = onNavigateToAccount
                )
            }
            // A Divider follows every row, including the last, so the list ends with a line too.
            item { Divider() }
        }
    }
}

@Composable
fun TranslateStyleHomeScreen(
    windowWidthSizeClass: WindowWidthSizeClass,
    onBack: () -> Unit,
    onNavigateToTextStyle: () -> Unit,
    onNavigateToFloatStyle: () -> Unit
) {
    // Seeded once from CovetTextControl.coverTextStyle; 1 means auto size and any other value is
    // shown as fixed.
    val textSizeType = remember { mutableIntStateOf(CovetTextControl.coverTextStyle) }
    // True while the text-size sheet is open; the third row sets it and the sheet's onDismiss
    // clears it.
    val showTextSelect = remember { mutableStateOf(false) }

    // These strings are read here because stringResource is composable and cannot be called inside
    // the remember block below.
    val autoReset = stringResource(R.string.accessibility_text_size_auto)
    val autoResetTip = stringResource(R.string.accessibility_text_size_auto_desc)
    val fixReset = stringResource(R.string.accessibility_text_size_fixed)
    val fixResetTip = stringResource(R.string.accessibility_text_size_fixed_desc)

    if (showTextSelect.value) {
        // Keyed on the current size type, so a pick rebuilds the list with new select flags;
        // choosing fixed sets the type to 2, which makes autoInfo.select false and fixeInfo.select
        // true.
        val contentInfos = remember(textSizeType.intValue) {
            buildList {
                val autoInfo = ContentSelectInfo()
                autoInfo.title = autoReset
                autoInfo.desc = autoResetTip
                // The index is the value stored into coverTextStyle when this option is picked: 1
                // for auto, 2 for fixed.
                autoInfo.index = 1
                autoInfo.select = 1 == textSizeType.intValue
                add(autoInfo)

                val fixeInfo = ContentSelectInfo()
                fixeInfo.title = fixReset
                fixeInfo.desc = fixResetTip
                fixeInfo.index = 2
                fixeInfo.select = 2 == textSizeType.intValue
                add(fixeInfo)
            }
        }
        // onSelect writes the choice to CovetTextControl and then to local state; the local write
        // recomposes the screen so the row label and the sheet's flags follow.
        ContentSelectSheet(
            contentInfoList = contentInfos,
            onSelect = { info ->
                CovetTextControl.coverTextStyle = info.index
                textSizeType.intValue = info.index
            },
            onDismiss = { showTextSelect.value = false }
        )
    }

    Column(modifier = Modifier
        .fillMaxSize()
        .background(Color(0xFFF4F5FA))) {
        TopBar(title = stringResource(R.string.translate_setting_style), onBack = onBack)
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                SettingsItem(
                    title = stringResource(R.string.translate_setting_style_text),
                    onClick = onNavigateToTextStyle
                )
            }
            item { Divider() }
            item {
                SettingsItem(
                    title = stringResource(R.string.translate_setting_style_text_float),
                    value = stringResource(R.string.translate_setting_style_text_float_tip),
                    onClick = onNavigateToFloatStyle
                )
            }
            item { Divider() }
            item {
                val title = stringResource(R.string.home_fast_text_size)
                // Only 1 shows the auto label; 2, or any other stored value such as 0, shows the
                // fixed label.
                val desc = if (textSizeType.intValue == 1) {
                    stringResource(R.string.accessibility_text_size_auto)
                } else {
                    stringResource(R.string.accessibility_text_size_fixed)
                }
                SettingsItem(
                    title = title,
                    value = desc,
                    onClick = { showTextSelect.value = true }
                )
            }
        }
    }
}

/**
 * One 63dp white row: a title that takes the spare width, an optional gray value, then a right
 * arrow.
 */
@Composable
fun SettingsItem(
    title: String,
    value: String? = null,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(63.dp)
            .background(Color.White)
            .clickable(onClick = { onClick() })
            .padding(horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = Color(0xFF333333),
            fontSize = 15.sp,
            modifier = Modifier.weight(1f)
        )
        // When value is null the second Text is left out and the arrow sits right after the
        // title's space.
        value?.let {
            Text(
                text = it,
                color = Color(0xFF999999),
                fontSize = 13.sp,
                modifier = Modifier.padding(end = 8.dp)
            )
        }
        Icon(
            painter = painterResource(R.drawable.common_right_arrow),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

/**
 * A 0.5dp light gray full-width line; the rows above place one after each item to separate them.
 */
@Composable
fun Divider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(Color(0xFFEEEEEE))
    )
}
