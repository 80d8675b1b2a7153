/*
 * Shows a modal dialog with a centred message above a single full-width confirm row, and takes the
 * message, an optional label and one callback. The dialog stays on screen for as long as this
 * composable is in composition, so the caller has to stop composing it from inside onConfirm to
 * close it. A preview renders it with a sample message and a no-op callback.
 */
package com.weldadex.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.weldadex.frog.R

/**
 * The default label is read from string resources when the call composes, so it follows the
 * current locale unless a caller passes its own text.
 */
@Composable
fun OnlyConfirmDialog(
    content: String,
    confirmText: String = stringResource(id = R.string.common_confirm),
    onConfirm: () -> Unit
) {
    // Dismissing by back press or by tapping outside also calls onConfirm, so every way out of the
    // dialog runs the same callback and there is no separate cancel path.
    Dialog(onDismissRequest = onConfirm) {
        Surface(
            modifier = Modifier.width(300.dp),
            shape = RoundedCornerShape(18.dp),
            color = Color.White
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = content,
                    modifier = Modifier
                        .padding(start = 17.dp, end = 17.dp, top = 20.dp, bottom = 20.dp),
                    fontSize = 18.sp,
                    color = Color(0xFF424242),
                    textAlign = TextAlign.Center
                )
                HorizontalDivider(
                    thickness = 1.dp,
                    color = Color(0xFFF5F5F5)
                )
                // The whole 46dp-high row under the divider is the tap target, not just the label
                // text.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp)
                        .clickable { onConfirm() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = confirmText,
                        fontSize = 18.sp,
                        color = Color(0xFFFE1431)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun OnlyConfirmDialogPreview(){
    OnlyConfirmDialog(content = "Title") { }
}
