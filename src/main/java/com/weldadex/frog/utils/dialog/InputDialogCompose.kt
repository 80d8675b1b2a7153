/*
 * Shows a modal Compose dialog with a title, a single-line text field, an optional checkbox row
 * and a cancel/confirm button pair. The typed text and checkbox state live in remembered local
 * state seeded from initialText and initialChecked, so the caller only sees them through
 * onConfirm. Confirming calls onConfirm with both values and then onDismiss, while cancel, back
 * press or a tap outside calls only onDismiss. The dialog stays on screen while it is composed, so
 * the caller must stop composing it in onDismiss.
 */
package com.weldadex.frog.utils.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.weldadex.frog.R
import com.weldadex.frogcp.ui.theme.color405BFF

/**
 * 输入对话框 - Compose 版本
 */
@Composable
fun InputDialog(
    title: String,
    initialText: String = "",
    hint: String = "",
    confirmText: String = stringResource(R.string.confirm),
    cancelText: String = stringResource(R.string.cancel),
    showDefaultCheckbox: Boolean = false,
    initialChecked: Boolean = false,
    onDismiss: () -> Unit,
    onConfirm: (String, Boolean) -> Unit
) {
    // remember has no keys, so a new initialText passed while the dialog is still composed is
    // ignored and the user's edits are kept.
    var text by remember { mutableStateOf(initialText) }
    // When the checkbox row is hidden nothing can toggle this, so onConfirm always receives
    // initialChecked in that case.
    var isChecked by remember { mutableStateOf(initialChecked) }
    
    // Other DialogProperties keep their defaults, so back press and outside taps also reach
    // onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Padding comes before background, so the white rounded card is drawn inset 38dp from each
        // side of the full-width window that usePlatformDefaultWidth = false allows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 38.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(18.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题
            Text(
                text = title,
                color = Color(0xFF101013),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 17.dp, end = 17.dp, top = 20.dp),
                textAlign = TextAlign.Center
            )
            
            // 输入框
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp, vertical = 20.dp)
                    .background(
                        color = Color(0xFFF5F5F5),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 12.dp, vertical = 10.dp)
            ) {
                // The hint acts as a placeholder drawn under the field in the same Box. With hint
                // "Name", it shows while text is empty and disappears as soon as one character is
                // typed.
                if (text.isEmpty() && hint.isNotEmpty()) {
                    // No modifier is set, so the hint sits at the Box's top-start, the same spot
                    // where the field's text begins.
                    Text(
                        text = hint,
                        color = Color(0xFF999999),
                        fontSize = 16.sp
                    )
                }
                // Each edit replaces the remembered text, which recomposes the Box and re-checks
                // the hint condition; singleLine keeps Enter from inserting line breaks.
                BasicTextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(
                        color = Color(0xFF333333),
                        fontSize = 16.sp
                    ),
                    singleLine = true,
                    cursorBrush = SolidColor(Color(0xFF4CAF50))
                )
            }
            
            // 默认选择框
            if (showDefaultCheckbox) {
                // The whole row is clickable, so tapping the label flips the state just as tapping
                // the icon does.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 20.dp)
                        .clickable { isChecked = !isChecked },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The icon is the only indicator of the checked state; swapping between the
                    // two drawables is driven by isChecked on each recomposition.
                    Image(
                        painter = painterResource(id = if (isChecked) R.drawable.common_select else R.drawable.common_unselect),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    // Fixed gap between the 24dp icon and its label.
                    Spacer(modifier = Modifier.width(12.dp))
                    // The label text is fixed by a resource and does not change with the dialog's
                    // title or hint.
                    Text(
                        text = stringResource(R.string.archives_set_default_folder_confirm),
                        color = Color(0xFF333333),
                        fontSize = 14.sp
                    )
                }
            }
            
            // 分割线
            HorizontalDivider(
                thickness = 1.dp,
                color = Color(0xFFF5F5F5)
            )
            
            // 按钮行
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // 取消按钮
                Text(
                    text = cancelText,
                    color = Color(0xFF101013),
                    fontSize = 18.sp,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable { onDismiss() }
                        .wrapContentHeight(Alignment.CenterVertically),
                    textAlign = TextAlign.Center
                )
                
                // 分割线
                VerticalDivider(
                    modifier = Modifier.fillMaxHeight(),
                    thickness = 1.dp,
                    color = Color(0xFFF5F5F5)
                )
                
                // 确定按钮
                Text(
                    text = confirmText,
                    color = color405BFF,
                    fontSize = 18.sp,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable { 
                            // The text is passed exactly as typed, so it may be empty or contain
                            // leading or trailing spaces; any checking is left to the caller.
                            onConfirm(text, isChecked)
                            // This runs after onConfirm, so the caller gets the values before it
                            // is asked to close the dialog.
                            onDismiss()
                        }
                        .wrapContentHeight(Alignment.CenterVertically),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
