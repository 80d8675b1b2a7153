/*
 * Shows the content-selection settings: a looping preview of the chosen selection mode, a mode
 * picker, a line-break filter switch and a watermark switch. TranslateContentScreen copies the
 * SelectControl values into local Compose state once, and every handler writes the new value to
 * both SelectControl and the matching local variable, so the UI redraws and the stored setting
 * changes together. Turning the watermark switch on also opens InputDialog. Its confirm and cancel
 * callbacks then keep or roll back the switch and store the text. InputDialog holds only the text
 * being typed and hands it back unchanged.
 */
package com.weldadex.frog.setting.translate.cp

import android.widget.Toast
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.weldadex.components.FrogSwitch
import com.weldadex.components.TopBar
import com.weldadex.frog.R
import com.weldadex.frog.utils.SelectControl

/**
 * 翻译内容设置页面
 */
@Composable
fun TranslateContentScreen(
    onBack: () -> Unit
) {
    // Kept here because the confirm callback below runs outside composition and needs a Context
    // for the Toast.
    val context = LocalContext.current
    // remember reads each SelectControl value only on first composition; after that the local
    // state follows changes only when the handlers below write both sides.
    var mode by remember { mutableIntStateOf(SelectControl.selectMode) }
    var isFilterNewLine by remember { mutableStateOf(SelectControl.isFilterNewLine) }
    var isWaterMarkOpen by remember { mutableStateOf(SelectControl.waterMarkOpen) }
    var waterMarkContent by remember { mutableStateOf(SelectControl.waterMarkContent) }
    // Set only by onWaterMarkToggle(true) and reset by both dialog callbacks; while true the
    // InputDialog is part of the composition.
    var showInputDialog by remember { mutableStateOf(false) }

    // 水印开关逻辑：开时显示输入对话框，关时直接关闭
    fun onWaterMarkToggle(checked: Boolean) {
        // Turning on stores true before any text is confirmed, and the dialog callbacks may set it
        // back to false. Turning off clears only the flag and leaves waterMarkContent stored, so
        // the description row keeps showing the old text.
        SelectControl.waterMarkOpen = checked
        isWaterMarkOpen = checked
        if (checked) {
            showInputDialog = true
        }
    }

    // 切换选择模式并保存
    fun onModeSelected(newMode: Int) {
        // Only 1 and 2 are ever passed in, from the two mode icons. Any other value read from
        // SelectControl shows no preview animation and leaves both icons unselected.
        SelectControl.selectMode = newMode
        mode = newMode
    }

    // Accepts the value from the switch as is and mirrors it into SelectControl; no other setting
    // depends on it.
    fun onFilterNewLineToggle(checked: Boolean) {
        isFilterNewLine = checked
        SelectControl.isFilterNewLine = checked
    }

    // The outer column holds a fixed top bar over a scrolling body.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF4F5FA))
    ) {
        // The back action is passed straight through; this screen adds no logic to it.
        TopBar(
            stringResource(id = R.string.translate_setting_content),
            onBack
        )

        // weight(1f) gives the scrolling body all the height left below the TopBar, so the bar
        // stays in place while the settings scroll.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // 提示文字
            Text(
                text = stringResource(id = R.string.translate_setting_pre),
                color = Color(0xFF999999),
                fontSize = 13.sp,
                modifier = Modifier.padding(start = 15.dp, top = 15.dp, bottom = 10.dp)
            )

            // 内容区域预览
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(168.dp)
                    .background(Color.White),
                contentAlignment = Alignment.Center
            ) {
                // 获取内容区域尺寸，用于动画
                var contentAreaSize by remember { mutableStateOf(IntSize.Zero) }

                // The modifier order matters. onGloballyPositioned comes after the 30dp horizontal
                // padding, so it reports the pixel size inside the padding, which is the space the
                // animations move across. On the first frame the size is still IntSize.Zero, so
                // the animations span nothing until layout has happened.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                        .padding(horizontal = 30.dp)
                        .onGloballyPositioned { coordinates ->
                            contentAreaSize = coordinates.size
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // 内容区域示意（红色文字）
                    Text(
                        text = stringResource(id = R.string.translate_setting_content_area),
                        color = Color(0xFFFF0000),
                        fontSize = 15.sp
                    )

                    // 手指滑动动画（mode=1）
                    if (mode == 1) {
                        // Drives the swipe preview. progress goes linearly from 0 to 1 every 2000
                        // ms, then jumps back to 0 because of RepeatMode.Restart.
                        val infiniteTransition = rememberInfiniteTransition()
                        // Both the rectangle and the finger read this single value, so they grow
                        // and move in step.
                        val progress by infiniteTransition.animateFloat(
                            initialValue = 0f,
                            targetValue = 1f,
                            animationSpec = infiniteRepeatable(
                                animation = tween(2000, easing = LinearEasing),
                                repeatMode = RepeatMode.Restart
                            )
                        )
                        
                        // The width is measured in pixels but Dp() takes dp, so the pixel width is
                        // divided by density. Example: 900 px at density 3 is 300dp, so at
                        // progress 0.5 the rectangle is 10 + 150 = 160dp wide and 10 + 50 = 60dp
                        // tall.
                        val density = LocalDensity.current.density
                        
                        // 模拟框选矩形，随进度放大
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .width(Dp(10 + (contentAreaSize.width / density) * progress))
                                .height(Dp(10 + 100 * progress))
                                .border(1.dp, Color(0xFF405BFF)) // 蓝色边框
                        )

                        // graphicsLayer translations are in pixels, so 30dp becomes density * 30.
                        // Example: width 900 px, height 300 px, density 3, progress 0.5 gives
                        // translationX (900 - 90) * 0.5 = 405 px and translationY 150 px.
                        Image(
                            painter = painterResource(id = R.drawable.finger2),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                // 手指从内容区域的左上角（坐标转为像素）滑动到右下角
                                // 位移总量 = 内容区域总长度 - 手指本身大小（大约 30dp）
                                .graphicsLayer(
                                    translationX = (contentAreaSize.width - density * 30f) * progress,
                                    translationY = contentAreaSize.height * progress
                                )
                        )
                    }
                    // 滚动动画（mode=2，矩阵模式）
                    else if (mode == 2) {
                        // The matrix-mode preview has its own transition; switching modes removes
                        // one branch and starts the other from its initial value.
                        val infiniteTransition = rememberInfiniteTransition()
                        // Needed because the animation target below is in pixels, not dp.
                        val density = LocalDensity.current.density
                        // translationY goes from 0 to 35dp in pixels (105 px at density 3) over
                        // 1000 ms and then snaps back. The image and the finger both use it, so
                        // they move together.
                        val translationY by infiniteTransition.animateFloat(
                            initialValue = 0f,
                            targetValue = 35f * density,
                            animationSpec = infiniteRepeatable(
                                animation = tween(1000, easing = LinearEasing),
                                repeatMode = RepeatMode.Restart
                            )
                        )
                        // wc_tb 图片滚动
                        Image(
                            painter = painterResource(id = R.drawable.wc_tb),
                            contentDescription = null,
                            modifier = Modifier
                                .height(100.dp)
                                .graphicsLayer(translationY = translationY)
                        )
                        // 手指跟随图片同步移动
                        Image(
                            painter = painterResource(id = R.drawable.finger2),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .graphicsLayer(translationY = translationY)
                        )
                    }
                }
            }
            
            // 分隔线
            Spacer(modifier = Modifier.height(1.dp))
            // The 1dp Spacer above plus this divider, inset 15dp from the start, separate the
            // preview from the settings rows.
            HorizontalDivider(
                modifier = Modifier.padding(start = 15.dp),
                thickness = 1.dp,
                color = Color(0xFFEEEEEE)
            )

            // 选择方式
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(63.dp)
                    .background(Color.White)
                    .padding(horizontal = 15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the label take all the free width, which pushes the two mode
                // icons to the end of the row.
                Text(
                    text = stringResource(id = R.string.translate_setting_content_select),
                    color = Color(0xFF333333),
                    fontSize = 15.sp,
                    modifier = Modifier.weight(1f)
                )

                // 滑动模式
                Image(
                    painter = painterResource(
                        id = if (mode == 1) R.drawable.content_mode_finger_select else R.drawable.content_mode_finger_unselect
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(37.dp)
                        .clickable { onModeSelected(1) }
                )

                // Fixed gap between the swipe icon (mode 1) and the matrix icon (mode 2). Each
                // icon shows its selected drawable only while mode equals its own value.
                Spacer(modifier = Modifier.width(30.dp))

                // 矩阵模式
                Image(
                    painter = painterResource(
                        id = if (mode == 2) R.drawable.content_mode_rect_select else R.drawable.content_mode_rect_unselect
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(37.dp)
                        .clickable { onModeSelected(2) }
                )
            }

            // Grey gaps of 9dp between white rows come from the screen background showing through.
            Spacer(modifier = Modifier.height(9.dp))

            // 过滤换行
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(75.dp)
                    .background(Color.White)
                    .padding(horizontal = 15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title and description column takes the free width so the switch sits at the
                // row end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(id = R.string.translate_setting_content_filter_line),
                        color = Color(0xFF333333),
                        fontSize = 15.sp
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = stringResource(id = R.string.translate_setting_content_filter_line_desc),
                        color = Color(0xFF999999),
                        fontSize = 13.sp
                    )
                }
                // Gets the current local value plus a function reference; the switch reports the
                // new Boolean through onFilterNewLineToggle.
                FrogSwitch(
                    isFilterNewLine,
                    ::onFilterNewLineToggle
                )
            }

            // Same 9dp gap as above, between the line-break row and the watermark row.
            Spacer(modifier = Modifier.height(9.dp))

            // 去除水印
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(75.dp)
                    .background(Color.White)
                    .padding(horizontal = 15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title, the red tip and the description are grouped so the switch stays at
                // the row end, as in the row above.
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(id = R.string.translate_setting_content_filter_water),
                            color = Color(0xFF333333),
                            fontSize = 15.sp
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        Text(
                            text = stringResource(id = R.string.translate_setting_content_filter_tip),
                            color = Color(0xFFFF4D40),
                            fontSize = 12.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    // Shows the stored watermark text through a format string when there is one,
                    // otherwise the generic description. The local waterMarkContent changes only
                    // on a valid confirm, so invalid input never changes this text.
                    Text(
                        text = if (waterMarkContent.isNotEmpty()) {
                            stringResource(id = R.string.translate_setting_content_filter_water_current).format(waterMarkContent)
                        } else {
                            stringResource(id = R.string.translate_setting_content_filter_water_desc)
                        },
                        color = Color(0xFF999999),
                        fontSize = 13.sp
                    )
                }
                // Toggling here goes through onWaterMarkToggle, which may open the input dialog.
                FrogSwitch(
                    isWaterMarkOpen,
                    ::onWaterMarkToggle
                )
            }
        }
    }

    // 水印内容输入对话框（3~16字符，不能为空）
    if (showInputDialog) {
        // Both callbacks close the dialog. Only a confirm with a valid length saves new text;
        // every other path leaves the stored content as it was.
        InputDialog(
            title = stringResource(id = R.string.translate_setting_content_filter_input_title),
            hint = stringResource(id = R.string.translate_setting_content_filter_input_tip),
            onConfirm = { content ->
                if (content.length in 3..16) {
                    // Length is checked on the raw string, spaces included. "ab" (2) or a
                    // 17-character string fails; "abc" (3) through 16 characters passes and is
                    // stored.
                    SelectControl.waterMarkContent = content
                    SelectControl.waterMarkOpen = true
                    waterMarkContent = content
                    isWaterMarkOpen = true
                    showInputDialog = false
                } else {
                    // A failed confirm turns the switch off even if valid content was stored
                    // before; that old content stays in SelectControl and is still shown in the
                    // row.
                    SelectControl.waterMarkOpen = false
                    isWaterMarkOpen = false
                    Toast.makeText(context, R.string.translate_setting_content_filter_input_error, Toast.LENGTH_SHORT).show()
                    showInputDialog = false
                }
            },
            onCancel = {
                if (SelectControl.waterMarkContent.isEmpty()) {
                    // Cancel rolls the switch back only when no content was ever stored. With
                    // earlier content the switch stays on and reuses that text. The same path runs
                    // on back press or outside tap, because Dialog's onDismissRequest is onCancel.
                    SelectControl.waterMarkOpen = false
                    isWaterMarkOpen = false
                }
                showInputDialog = false
            }
        )
    }
}

/**
 * The caller owns visibility and validation; this dialog only collects text and reports the two
 * outcomes.
 */
@Composable
fun InputDialog(
    title: String,
    hint: String,
    onConfirm: (String) -> Unit,
    onCancel: () -> Unit
) {
    // Starts empty each time the dialog enters composition; closing it removes the state, so the
    // current watermark is not pre-filled.
    var inputText by remember { mutableStateOf("") }

    // Dismissing by back press or outside tap is treated exactly like the Cancel button.
    Dialog(onDismissRequest = onCancel) {
        // The card takes 90% of the width the dialog window allows.
        Surface(
            modifier = Modifier.fillMaxWidth(0.9f),
            shape = RoundedCornerShape(12.dp),
            color = Color.White
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.Black
                )
                Spacer(modifier = Modifier.height(16.dp))
                // singleLine blocks newlines, but there is no length limit here; the 3 to 16 check
                // happens only in the caller's onConfirm.
                OutlinedTextField(
                    value = inputText,
                    onValueChange = { inputText = it },
                    modifier = Modifier.fillMaxWidth(),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = Color(0xFF405BFF),
                        unfocusedBorderColor = Color(0xFFE0E0E0)
                    ),
                    placeholder = {
                        Text(text = hint, color = Color(0xFF999999), fontSize = 14.sp)
                    },
                    singleLine = true
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Two equal-weight buttons split the width, with a 16dp gap between them.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Calls the same callback as onDismissRequest, so every way of leaving without
                    // confirming behaves the same.
                    TextButton(
                        onClick = onCancel,
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(text = stringResource(id = R.string.dialog_cancel))
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                    // Passes the text exactly as typed, with no trimming; an empty string is
                    // passed too, and the caller rejects it because its length is under 3.
                    Button(
                        onClick = { onConfirm(inputText) },
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFE1431))
                    ) {
                        Text(text = stringResource(id = R.string.dialog_confirm))
                    }
                }
            }
        }
    }
}
