package com.weldadex.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.weldadex.frog.R
import com.weldadex.frogcp.ui.theme.color405BFF

/**
 * Title, message and a cancel / confirm row. Cancel, back and outside taps call onDismissRequest;
 * the dialog goes away when the caller stops composing it.
 */
@Composable
fun CommonConfirmDialog(
    title: String,
    content: String,
    confirmText: String = stringResource(id = R.string.common_confirm),
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest) {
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
                    text = title,
                    modifier = Modifier.padding(top = 20.dp, start = 17.dp, end = 17.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF333333)
                )
                Text(
                    text = content,
                    modifier = Modifier.padding(start = 17.dp, end = 17.dp, top = 12.dp, bottom = 20.dp),
                    fontSize = 15.sp,
                    color = Color(0xFF666666),
                    textAlign = TextAlign.Center
                )
                HorizontalDivider(thickness = 1.dp, color = Color(0xFFF5F5F5))
                Row(modifier = Modifier.fillMaxWidth().height(46.dp)) {
                    Box(
                        modifier = Modifier.weight(1f).fillMaxHeight().clickable { onDismissRequest() },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = stringResource(id = R.string.common_cancel), fontSize = 17.sp, color = Color(0xFF999999))
                    }
                    VerticalDivider(thickness = 1.dp, color = Color(0xFFF5F5F5))
                    Box(
                        modifier = Modifier.weight(1f).fillMaxHeight().clickable { onConfirm() },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = confirmText, fontSize = 17.sp, color = color405BFF)
                    }
                }
            }
        }
    }
}
