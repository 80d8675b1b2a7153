package com.weldadex.frog.setting.translate.cp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.weldadex.components.FrogSlider
import com.weldadex.components.FrogSwitch
import com.weldadex.components.TopBar
import com.weldadex.frog.R
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.config.TextStrokeConfig
import com.weldadex.frog.utils.pt2px
import com.weldadex.frog.utils.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private val MIN_SIZE = pt2px(8f)
private val MAX_SIZE = pt2px(35f)
private const val MIN_WIDTH = 1f
private const val MAX_WIDTH = 10f

/**
 * Result text style (route "translate_style_text"), as TranslateStyleTextFragment: background colour
 * and alpha, source and result text colours, result text size in px, and the result's stroke. Each
 * value is stored under its SettingConfigName when chosen; SettingValueHelper hands it to the overlays.
 */
@Composable
fun TranslateStyleTextScreen(
    windowSizeClass: WindowSizeClass,
    onBack: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val bgAlpha = remember { mutableIntStateOf(255) }
    val bgColor = remember { mutableIntStateOf(android.graphics.Color.BLACK) }
    val ocrColor = remember { mutableIntStateOf(android.graphics.Color.WHITE) }
    val translateColor = remember { mutableIntStateOf(android.graphics.Color.WHITE) }
    val textSizePx = remember { mutableFloatStateOf(pt2px(18f).toFloat()) }
    val stroke = remember { mutableStateOf(TextStrokeConfig()) }
    // Which colour the picker dialog sets, by its title; null while it is closed.
    val picking = remember { mutableStateOf<Int?>(null) }
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            loadTranslateStyleResults(bgAlpha, bgColor, ocrColor, translateColor, pt2px(18f), textSizePx, stroke)
        }
    }

    fun saveBg() = SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.COLOR_ALPHA_BG_RESULT,
        android.graphics.Color.argb(bgAlpha.intValue, android.graphics.Color.red(bgColor.intValue),
            android.graphics.Color.green(bgColor.intValue), android.graphics.Color.blue(bgColor.intValue)).toString()))
    fun saveStroke(config: TextStrokeConfig) {
        stroke.value = config
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.FLOAT_TEXT_STROKE_INFO, config.toJson()))
    }
    fun copyStroke(open: Boolean = stroke.value.open, width: Float = stroke.value.width, color: Int = stroke.value.color) =
        TextStrokeConfig().apply { this.open = open; this.width = width; this.color = color }
    fun setColor(title: Int, color: Int) {
        when (title) {
            R.string.translate_setting_style_result_bg -> { bgColor.intValue = color; saveBg() }
            R.string.translate_setting_style_text_ocr_tip_desc -> { ocrColor.intValue = color; scope.launch { saveOcrTextColor(color) } }
            R.string.translate_setting_style_text_result_tip_desc -> { translateColor.intValue = color; scope.launch { saveTranslateTextColor(color) } }
            else -> saveStroke(copyStroke(color = color))
        }
    }

    Column(modifier = Modifier.fillMaxSize().background(Color(0xFFF4F5FA))) {
        TopBar(stringResource(R.string.translate_setting_style_text), onBack)
        // Preview of a result box with the chosen style.
        Column(
            modifier = Modifier.fillMaxWidth().padding(15.dp)
                .background(Color(bgColor.intValue).copy(alpha = bgAlpha.intValue / 255f)).padding(12.dp)
        ) {
            Text(stringResource(R.string.translate_setting_style_text_preview_src), color = Color(ocrColor.intValue), fontSize = 14.sp)
            val sizeSp = with(LocalDensity.current) { textSizePx.floatValue.toSp() }
            val dst = stringResource(R.string.translate_setting_style_text_preview_dst)
            // The stroke is drawn under the filled text, as the overlays do.
            Box {
                if (stroke.value.open) {
                    Text(dst, color = Color(stroke.value.color), fontSize = sizeSp,
                        style = TextStyle(drawStyle = Stroke(width = stroke.value.width)))
                }
                Text(dst, color = Color(translateColor.intValue), fontSize = sizeSp)
            }
        }
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).background(Color.White)) {
            ColorRow(R.string.translate_setting_style_result_bg, picking, ::setColor)
            StyleSlider(stringResource(R.string.translate_setting_style_text_float_alpha), bgAlpha.intValue / 255f,
                { bgAlpha.intValue = (255 * it).toInt() }) { saveBg() }
            ColorRow(R.string.translate_setting_style_text_ocr_tip_desc, picking, ::setColor)
            ColorRow(R.string.translate_setting_style_text_result_tip_desc, picking, ::setColor)
            StyleSlider(stringResource(R.string.home_fast_text_size), (textSizePx.floatValue - MIN_SIZE) / (MAX_SIZE - MIN_SIZE),
                { textSizePx.floatValue = (MIN_SIZE + it * (MAX_SIZE - MIN_SIZE)).toInt().toFloat() }) {
                SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.TEXT_SIZE_FLOAT, textSizePx.floatValue.toInt().toString()))
            }
            Row(modifier = Modifier.fillMaxWidth().padding(15.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.translate_setting_result_text_stroke), Modifier.weight(1f), color = Color(0xFF333333), fontSize = 15.sp)
                FrogSwitch(stroke.value.open, { saveStroke(copyStroke(open = it)) })
            }
            if (stroke.value.open) {
                StyleSlider(stringResource(R.string.translate_setting_style_text_stroke_width),
                    (stroke.value.width - MIN_WIDTH) / (MAX_WIDTH - MIN_WIDTH),
                    { stroke.value = copyStroke(width = MIN_WIDTH + it * (MAX_WIDTH - MIN_WIDTH)) }) { saveStroke(stroke.value) }
                ColorRow(R.string.translate_setting_style_text_stroke_color, picking, ::setColor)
            }
        }
    }
    picking.value?.let { title ->
        ColorSelectDialog(stringResource(title), { picking.value = null }) { setColor(title, it); picking.value = null }
    }
}

/** A title with white, black and "more colours" (the picker) choices. */
@Composable
private fun ColorRow(title: Int, picking: androidx.compose.runtime.MutableState<Int?>, setColor: (Int, Int) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(15.dp), verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(stringResource(title), Modifier.weight(1f), color = Color(0xFF333333), fontSize = 15.sp)
        ColorChoice(Color.White, stringResource(R.string.translate_setting_style_color_white)) { setColor(title, android.graphics.Color.WHITE) }
        ColorChoice(Color.Black, stringResource(R.string.translate_setting_style_color_black)) { setColor(title, android.graphics.Color.BLACK) }
        Text(stringResource(R.string.translate_setting_style_color_more), Modifier.clickable { picking.value = title },
            color = Color(0xFF405BFF), fontSize = 13.sp)
    }
}

@Composable
private fun ColorChoice(color: Color, name: String, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.size(18.dp).clip(CircleShape).background(Color(0xFFCCCCCC)).padding(1.dp)
            .clip(CircleShape).background(color)) {}
        Text(name, Modifier.padding(start = 4.dp), color = Color(0xFF666666), fontSize = 13.sp)
    }
}

@Composable
private fun StyleSlider(title: String, value: Float, onValueChange: (Float) -> Unit, onValueChangeFinished: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().height(50.dp).padding(horizontal = 15.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, color = Color(0xFF333333), fontSize = 15.sp)
        FrogSlider(Modifier.height(30.dp).weight(1f).padding(start = 10.dp), value, onValueChange, onValueChangeFinished)
    }
}
