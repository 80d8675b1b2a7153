/*
 * A color picker in a bottom sheet. Two seek bars choose a color: the first picks a hue along red,
 * yellow, green, cyan and blue, and the second scales that hue toward black. ColorPickViewCompose
 * holds both bar positions and turns them into one opaque ARGB int through getColorFromList and
 * then getColorFrom. ColorSelectDialog keeps the latest int and reports it to the caller only when
 * the sheet is dismissed, and only after a bar was touched. A header link swaps the sheet for
 * ColorInputDialog, where R, G and B are typed in; confirming reports that color at once and then
 * dismisses.
 */
package com.weldadex.frog.setting.translate.cp

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.weldadex.base.cp.rememberSnackbarRes
import com.weldadex.frog.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColorSelectDialog(
    title: String,
    onDismiss: () -> Unit,
    onColorSelected: (Int) -> Unit
) {
    // While this is true the sheet leaves composition, so ColorPickViewCompose loses its bar
    // positions and starts again from its defaults when the sheet comes back. selectedColor and
    // colorPicked live here, so they survive the swap.
    var showColorInput by remember { mutableStateOf(false) }
    // 追踪选中的颜色
    var selectedColor by remember { mutableIntStateOf(0xFF000000.toInt()) }
    // 追踪是否曾经选择过颜色
    var colorPicked by remember { mutableStateOf(false) }
    
    if (showColorInput) {
        // The sheet is not composed on this branch, so a confirmed typed color is reported only
        // once, here, and never again through the sheet's dismiss path.
        ColorInputDialog(
            onDismiss = { showColorInput = false },
            onConfirm = { 
                onColorSelected(it)
                showColorInput = false
                onDismiss()
            }
        )
    } else {
        ModalBottomSheet(
            onDismissRequest = { 
                // 关闭ModalBottomSheet时，如果有选择过颜色，才调用onColorSelected
                if (colorPicked) {
                    // Reported only on dismissal, not on each drag. The picker's LaunchedEffect
                    // does not report its first-composition value, so colorPicked is set only
                    // after a touch.
                    onColorSelected(selectedColor)
                }
                onDismiss() 
            },
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            containerColor = Color.White
        ) {
            // The height is fixed at 200dp. The 49dp header takes its share first, and the picker
            // below fills the rest through weight(1f).
            Column(modifier = Modifier.fillMaxWidth().height(200.dp).background(Color.White)) {
                // header
                Box(modifier = Modifier.fillMaxWidth().height(49.dp)) {
                    Text(
                        text = title,
                        modifier = Modifier.align(Alignment.Center),
                        color = if (colorPicked) {
                            // 如果选择过颜色，使用选中的颜色
                            Color(selectedColor)
                        } else {
                            // 如果没有选择过颜色，默认使用 0xFF333333
                            Color(0xFF333333)
                        },
                        fontSize = 16.sp
                    )
                    // Tapping this tip sets showColorInput, which replaces the whole sheet with
                    // the RGB input dialog.
                    Text(
                        text = stringResource(id = R.string.color_input_rgb_tip),
                        color = Color(0xFF333333),
                        fontSize = 12.sp,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 15.dp)
                            .clickable { showColorInput = true }
                    )
                }
                
                // color select
                ColorPickViewCompose(
                    onColorChanged = { 
                        // 只更新选中的颜色，不立即调用onColorSelected
                        // onColorSelected的调用会在ModalBottomSheet关闭时进行
                        selectedColor = it
                        // 标记已经选择过颜色
                        colorPicked = true
                    }, modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = 20.dp)
                )
            }
        }
    }
}

@Composable
fun ColorPickViewCompose(
    onColorChanged: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The list is remembered, so the same five stops serve as both the first bar's gradient and
    // the interpolation table on every recomposition.
    val baseColors = remember {
        listOf(
            Color(0xFFFF0000), // Red
            Color(0xFFFFFF00), // Yellow
            Color(0xFF00FF00), // Green
            Color(0xFF00FFFF), // Cyan
            Color(0xFF0000FF),  // Blue
        )
    }

    var progress1 by remember { mutableFloatStateOf(0f) } // 0~1 from Red to Blue via Yellow, Green, Cyan
    var progress2 by remember { mutableFloatStateOf(1f) } // 0~1 from Black to the color selected from palette1

    // This is recomputed only when progress1 changes. For example, progress1 = 0.375 scales to
    // 1.5, so the result lies halfway between yellow and green, which is (0.5, 1, 0).
    val colorFromPalette1 = remember(progress1) {
        getColorFromList(progress1, baseColors)
    }

    // This blends black toward the hue by progress2. For example, pure green with progress2 = 0.5
    // gives a green channel of 0 + 255 * 0.5 + 0.5 = 128, which is 0xFF008000.
    val finalColor = remember(colorFromPalette1, progress2) {
        getColorFrom(
            startColor = android.graphics.Color.BLACK,
            endColor = colorFromPalette1.toArgb(),
            radio = progress2
        )
    }

    var firstRunDone by remember { mutableStateOf(false) }
    // Runs on first composition as well as on every change. The first run only sets firstRunDone,
    // so the initial opaque red (progress1 = 0, progress2 = 1) is not reported.
    LaunchedEffect(finalColor) {
        // The effect restarts only when the int changes. Moving the first bar while progress2 is 0
        // keeps the color black, so nothing is reported.
        if (firstRunDone) onColorChanged(finalColor) else firstRunDone = true
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // palette1
        ColorSeekBar(
            progress = progress1,
            onProgressChanged = { progress1 = it },
            brush = Brush.linearGradient(colors = baseColors),
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
        )

        Spacer(Modifier.height(10.dp))

        // palette2
        ColorSeekBar(
            progress = progress2,
            onProgressChanged = { progress2 = it },
            brush = Brush.linearGradient(colors = listOf(Color.Black, colorFromPalette1)),
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
        )
    }
}

/**
 * The bar is stateless. It draws whatever progress the caller passes in and reports each touch as
 * a new value from 0 to 1; the caller must store that value for the thumb to move.
 */
@Composable
fun ColorSeekBar(
    progress: Float,
    onProgressChanged: (Float) -> Unit,
    brush: Brush,
    modifier: Modifier = Modifier
) {
    // BoxWithConstraints supplies maxWidth, which the thumb offset below needs in dp.
    BoxWithConstraints(
        modifier = modifier
            .pointerInput(Unit) {
                // A tap maps its x position against the bar's full width in pixels. For example, a
                // tap at 150 px on a 300 px bar gives 0.5.
                detectTapGestures { offset ->
                    val newProgress = (offset.x / size.width).coerceIn(0f, 1f)
                    onProgressChanged(newProgress)
                }
            }
            .pointerInput(Unit) {
                // This uses the finger's absolute position, not the drag delta, so the thumb
                // follows the finger. coerceIn clamps the value when the finger slides past either
                // end.
                detectDragGestures { change, _ ->
                    val newProgress = (change.position.x / size.width).coerceIn(0f, 1f)
                    onProgressChanged(newProgress)
                }
            },
        contentAlignment = Alignment.CenterStart
    ) {
        // The track is inset by half a thumb on each side, so the thumb's center runs exactly from
        // one end of the track to the other.
        val trackHeight = 6.dp
        val thumbSize = 24.dp

        // Track
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(trackHeight)
                .padding(horizontal = thumbSize / 2)
                .background(brush, RoundedCornerShape(trackHeight / 2))
        )

        // Thumb
        val thumbOffsetFraction = progress
        // The offset runs from 0 to maxWidth minus thumbSize. For example, with maxWidth 300dp and
        // progress 0.5, x = 138dp, which puts the thumb's center at 150dp.
        Box(
            modifier = Modifier
                .offset(
                    x = (maxWidth - thumbSize) * thumbOffsetFraction,
                    y = 0.dp
                )
                .size(thumbSize),
            contentAlignment = Alignment.Center
        ) {
            // A gray 2dp ring is drawn on the thumb's edge, then a white disc 2dp smaller in
            // radius is drawn over the middle.
            Canvas(modifier = Modifier.fillMaxSize()){
                drawCircle(
                    color = Color.Gray,
                    radius = (thumbSize / 2).toPx(),
                    style = Stroke(width = 2.dp.toPx())
                )
                drawCircle(
                    color = Color.White,
                    radius = (thumbSize / 2 - 2.dp).toPx()
                )
            }
        }
    }
}

/**
 * Input at or below 0, or at or above 1, returns the first or last stop unchanged. Between those
 * ends the list needs at least two colors: a value below 1 keeps index at most size - 2, so index
 * + 1 stays in range. With five stops the scale runs from 0 to 4. The result uses the default
 * opaque alpha.
 */
fun getColorFromList(radio: Float, colors: List<Color>): Color {
    if (radio <= 0f) return colors.first()
    if (radio >= 1f) return colors.last()

    val scaledRatio = radio * (colors.size - 1)
    val index = scaledRatio.toInt()
    val fraction = scaledRatio - index

    return Color(
        red = lerp(colors[index].red, colors[index + 1].red, fraction),
        green = lerp(colors[index].green, colors[index + 1].green, fraction),
        blue = lerp(colors[index].blue, colors[index + 1].blue, fraction)
    )
}


/**
 * Each RGB channel is interpolated linearly in the 0 to 255 range, and the alpha of both inputs is
 * ignored. A radio of 0 yields startColor and a radio of 1 yields endColor, always fully opaque.
 */
fun getColorFrom(startColor: Int, endColor: Int, radio: Float): Int {
    val redStart = android.graphics.Color.red(startColor)
    val blueStart = android.graphics.Color.blue(startColor)
    val greenStart = android.graphics.Color.green(startColor)
    val redEnd = android.graphics.Color.red(endColor)
    val blueEnd = android.graphics.Color.blue(endColor)
    val greenEnd = android.graphics.Color.green(endColor)
    // Adding 0.5 before toInt rounds to the nearest integer for non-negative results. For example,
    // 127.5 + 0.5 becomes 128.
    val red = (redStart + ((redEnd - redStart) * radio + 0.5)).toInt()
    val green = (greenStart + ((greenEnd - greenStart) * radio + 0.5)).toInt()
    val blue = (blueStart + ((blueEnd - blueStart) * radio + 0.5)).toInt()
    return android.graphics.Color.argb(255, red, green, blue)
}

@Composable
fun ColorInputDialog(
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit
) {
    // This shows a string resource as a snackbar. It is used here only when the confirm check
    // fails.
    val snackbar = rememberSnackbarRes()

    var r by remember { mutableStateOf("") }
    var g by remember { mutableStateOf("") }
    var b by remember { mutableStateOf("") }

    // An empty string passes through, so a field can be cleared. Any number above 255 is replaced
    // by "255", so typing "300" shows "255". Text that does not parse as an Int, such as "12a",
    // never reaches the setter, so the field keeps its previous text.
    fun validateAndSet(s: String, setter: (String) -> Unit) {
        if (s.isEmpty()) {
            setter(s)
            return
        }
        s.toIntOrNull()?.let {
            if (it > 255) {
                setter("255")
            } else {
                setter(s)
            }
        }
    }

    // The platform's default dialog width is turned off, so the card's width comes from
    // fillMaxWidth minus the 20dp side padding.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
        ) {
            // title
            Text(
                text = stringResource(id = R.string.color_input_title),
                color = Color(0xFF333333), fontSize = 16.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(49.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                textAlign = TextAlign.Center
            )

            // input view
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ColorInputBox(
                    value = r,
                    onValueChange = { validateAndSet(it) { s -> r = s } },
                    hint = stringResource(id = R.string.color_input_r_tip),
                    modifier = Modifier.weight(1f)
                )
                ColorInputBox(
                    value = g,
                    onValueChange = { validateAndSet(it) { s -> g = s } },
                    hint = stringResource(id = R.string.color_input_g_tip),
                    modifier = Modifier.weight(1f)
                )
                ColorInputBox(
                    value = b,
                    onValueChange = { validateAndSet(it) { s -> b = s } },
                    hint = stringResource(id = R.string.color_input_b_tip),
                    modifier = Modifier.weight(1f)
                )
            }
            HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEEEEEE))
            // actions
            Text(
                text = stringResource(id = R.string.confirm),
                color = Color(0xFFFE1431), fontSize = 18.sp, fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(58.dp)
                    .clickable {
                        // All three fields must parse. One empty field is enough to show the
                        // color_input_empty message instead of confirming.
                        val rInt = r.toIntOrNull()
                        val gInt = g.toIntOrNull()
                        val bInt = b.toIntOrNull()
                        if (rInt != null && gInt != null && bInt != null) {
                            // Color.rgb builds a fully opaque color from the three channel values.
                            onConfirm(android.graphics.Color.rgb(rInt, gInt, bInt))
                        } else {
                            snackbar(R.string.color_input_empty)
                        }
                    }
                    .wrapContentHeight(Alignment.CenterVertically),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The field is controlled by the caller: what it shows is whatever the caller stores after
 * onValueChange, which here is filtered by validateAndSet. The number keyboard and the transparent
 * container and indicator are set here.
 */
@Composable
fun ColorInputBox(
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    modifier: Modifier = Modifier
) {
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = {
            Text(
                text = hint,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        colors = TextFieldDefaults.colors(
            unfocusedIndicatorColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
        ),
        textStyle = LocalTextStyle.current.copy(
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * A fraction of 0 gives start and a fraction of 1 gives stop. The fraction is not clamped, so
 * callers keep it between 0 and 1, as getColorFromList does.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return start + (stop - start) * fraction
}
