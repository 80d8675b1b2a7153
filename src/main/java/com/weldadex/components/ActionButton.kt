/*
 * Draws a small clickable row with a 16dp icon and a 14sp label, both in the same gray, and
 * reports taps through onClick. The preview renders it with an edit icon and a sample label for
 * the design tool.
 */
package com.weldadex.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldadex.frog.R

@Composable
fun ActionButton(
    iconRes: Int,
    text: String,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the 4dp vertical padding lies inside the touch area and
    // taps on it still fire onClick.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, accessibility services skip the icon and read only the
        // label.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color(0xFF666666)
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = text,
            color = Color(0xFF666666),
            fontSize = 14.sp
        )
    }
}

@Preview(showSystemUi = true)
@Composable
fun ActionButtonPreview() {
    ActionButton(iconRes = R.drawable.common_edit, "编辑", onClick = {})
}
