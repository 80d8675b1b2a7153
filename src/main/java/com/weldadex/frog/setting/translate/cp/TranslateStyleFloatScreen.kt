/*
 * Lets the user set the color, size and opacity of a floating circular button, shows a live
 * preview and stores the three values through SettingDaoHelper. TranslateStyleFloatScreen owns all
 * state: it loads saved values once on an IO coroutine, then passes plain values and change
 * callbacks down to the stateless FloatPreviewArea and FloatSettingsContent. The sliders work on a
 * 0..1 position that FloatSettingsContent converts to and from real ranges. Values are written
 * back when a slider's finished callback fires or a color is picked from the dialog.
 */
package com.weldadex.frog.setting.translate.cp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.components.FrogSlider
import com.weldadex.components.TopBar
import com.weldadex.frog.R
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.utils.isMultipleColumns
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun TranslateStyleFloatScreen(
    windowSizeClass: WindowSizeClass,
    onBack: () -> Unit,
    onNavigateToDiz: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Read from resources on every recomposition; serves both as the initial color and as the
    // fallback when no valid color is stored.
    val defaultColor = context.getColor(R.color.color_405BFF)
    // 64 must stay inside the 40..100 size range given to the sliders below, and it must match the
    // fallback used when loading.
    var floatSize by remember { mutableFloatStateOf(64f) }
    var colorInt by remember { mutableIntStateOf(defaultColor) }
    var alpha by remember { mutableFloatStateOf(1f) }
    var showColorDialog by remember { mutableStateOf(false) }

    // Writes all three settings even when only one changed, as strings that the loader parses
    // back. The values are read inside the IO coroutine, so it stores whatever the state holds
    // when the coroutine runs.
    fun save() {
        scope.launch(Dispatchers.IO) {
            SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.FLOAT_SIZE, floatSize.toString()))
            SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.FLOAT_COLOR, colorInt.toString()))
            SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.FLOAT_ALPHA, alpha.toString()))
        }
    }

    // Keyed on Unit, so it loads only once while the screen stays in composition. A missing row or
    // a string that fails to parse falls back to the same default the state started with. Until
    // this finishes, the preview shows those defaults.
    LaunchedEffect(Unit) {
        // Load the saved float settings, falling back to the defaults
        withContext(Dispatchers.IO) {
            floatSize = SettingDaoHelper.fetchConfigInfo(SettingConfigName.FLOAT_SIZE)?.config?.toFloatOrNull() ?: 64f
            // Opaque ARGB colors have the top bit set, so they are stored as negative numbers;
            // toIntOrNull accepts the leading minus sign.
            colorInt = SettingDaoHelper.fetchConfigInfo(SettingConfigName.FLOAT_COLOR)?.config?.toIntOrNull() ?: defaultColor
            alpha = SettingDaoHelper.fetchConfigInfo(SettingConfigName.FLOAT_ALPHA)?.config?.toFloatOrNull() ?: 1f
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(stringResource(R.string.translate_setting_style_text_float), onBack)
        // Tapping the row opens the color dialog; the dot on the right shows the current color.
        Row(modifier = Modifier.fillMaxWidth().height(63.dp)
                .clickable { showColorDialog = true }.padding(horizontal = 15.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.translate_setting_style_text_float_color),
                modifier = Modifier.weight(1f), color = Color(0xFF333333), fontSize = 15.sp)
            Box(modifier = Modifier.size(20.dp).clip(CircleShape).background(Color(colorInt)))
        }
        // In the wide layout the preview takes 40% of the width and the settings take 60%.
        // Otherwise the preview sits on top and the settings scroll below it.
        if (windowSizeClass.isMultipleColumns()) {
            Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Column(modifier = Modifier.weight(.4f).fillMaxHeight().background(Color.White),
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    FloatPreviewArea(alpha, floatSize, colorInt)
                }
                // Only the settings column scrolls, so the preview stays in view while the sliders
                // move.
                Column(modifier = Modifier.weight(.6f).fillMaxHeight().verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // Size runs from 40 to 100 dp and opacity from 0.05 to 1, so the previewed
                    // button never becomes fully transparent.
                    FloatSettingsContent(floatSize, 40f, 100f, alpha, 0.05f, 1f,
                        onSizeChange = { floatSize = it }, onAlphaChange = { alpha = it },
                        onSave = { save() }, onNavigateToDiz = onNavigateToDiz)
                }
            }
        } else {
            FloatPreviewArea(alpha, floatSize, colorInt)
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                FloatSettingsContent(floatSize, 40f, 100f, alpha, 0.05f, 1f,
                    onSizeChange = { floatSize = it }, onAlphaChange = { alpha = it },
                    onSave = { save() }, onNavigateToDiz = onNavigateToDiz)
            }
        }
    }
    // The first callback only closes the dialog. The second sets the new color before calling
    // save(), so the stored value is the picked one, and then it closes the dialog.
    if (showColorDialog) {
        ColorSelectDialog(
            stringResource(R.string.translate_setting_style_text_float_color),
            { showColorDialog = false }, { newColor ->
                colorInt = newColor; save(); showColorDialog = false
            }
        )
    }
}

@Composable
fun FloatPreviewArea(alpha: Float, floatSize: Float, color: Int) {
    Column(modifier = Modifier.background(Color.White).fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = stringResource(R.string.translate_setting_pre),
            modifier = Modifier.padding(start = 15.dp, top = 4.dp, bottom = 4.dp),
            color = Color(0xFF999999), fontSize = 13.sp)
        // The 152 dp box is taller than the 100 dp maximum size, so the previewed button always
        // fits over the cropped background.
        Box(modifier = Modifier.fillMaxWidth().height(152.dp), contentAlignment = Alignment.Center) {
            Image(painter = painterResource(R.drawable.bg), contentDescription = null,
                modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            Box(modifier = Modifier.graphicsLayer(alpha = alpha).size(floatSize.dp), contentAlignment = Alignment.Center) {
                Box(modifier = Modifier.fillMaxSize().clip(CircleShape).background(Color(color)))
                // The icon stays at 28 dp whatever the circle's size; at the 40 dp minimum this
                // leaves 6 dp of color on each side.
                Image(painter = painterResource(R.drawable.common_recognition_3),
                    contentDescription = null, modifier = Modifier.size(28.dp))
            }
        }
    }
}

@Composable
fun FloatSettingsContent(
    floatSize: Float, minSize: Float, maxSize: Float, alpha: Float, minAlpha: Float, maxAlpha: Float,
    onSizeChange: (Float) -> Unit, onAlphaChange: (Float) -> Unit,
    onSave: () -> Unit, onNavigateToDiz: () -> Unit
) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Spacer(Modifier.height(9.dp))
        SectionTitle(stringResource(R.string.translate_setting_style_text_float_size))
        // Converts the size to a slider position and back again. For example, 64 in 40..100 gives
        // (64 − 40) / 60 = 0.4, and position 0.4 returns 40 + 0.4 × 60 = 64. Callers must pass a
        // max greater than the min.
        SliderRow((floatSize - minSize) / (maxSize - minSize),
            { onSizeChange(minSize + it * (maxSize - minSize)) }, onSave)

        SectionTitle(stringResource(R.string.translate_setting_style_text_float_alpha))
        // Same conversion for opacity: 1 in 0.05..1 gives (1 − 0.05) / 0.95 = 1, which is the
        // right end of the slider.
        SliderRow((alpha - minAlpha) / (maxAlpha - minAlpha),
            { onAlphaChange(minAlpha + it * (maxAlpha - minAlpha)) }, onSave)

        InnerDivider1px()
        // Only calls the navigation callback; nothing is saved here.
        Row(modifier = Modifier.fillMaxWidth().height(63.dp)
                .clickable { onNavigateToDiz() }.padding(horizontal = 15.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.translate_setting_style_diy_float),
                modifier = Modifier.weight(1f), color = Color(0xFF333333), fontSize = 15.sp)
            Image(painter = painterResource(R.drawable.common_right_arrow), contentDescription = null)
        }
        InnerDivider1px()
        Spacer(Modifier.height(32.dp))
    }
}

@Composable
private fun SectionTitle(title: String) {
    // The 25 dp top padding separates each section from the slider or header above it.
    Text(text = title, modifier = Modifier.fillMaxWidth()
        .padding(start = 15.dp, end = 0.dp, top = 25.dp, bottom = 10.dp),
        color = Color(0xFF999999), fontSize = 13.sp)
}

@Composable
private fun SliderRow(value: Float, onValueChange: (Float) -> Unit, onValueChangeFinished: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().height(50.dp).padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The weight makes the slider fill the row between the 15 dp side paddings.
        // onValueChangeFinished is the hook the screen uses to persist values.
        FrogSlider(Modifier.height(30.dp).weight(1f), value,
            onValueChange, onValueChangeFinished)
    }
}

@Composable
private fun InnerDivider1px() {
    // The 15 dp start inset lines the divider up with the 15 dp text padding of the rows.
    HorizontalDivider(modifier = Modifier.padding(start = 15.dp), thickness = .5.dp, color = Color(0xFFEEEEEE))
}
