package com.weldadex.components

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.weldadex.frogcp.ui.theme.color405BFF

/**
 * The app's switch: white thumb, brand blue track when on, light grey when off.
 */
@Composable
fun FrogSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color.White,
            checkedTrackColor = color405BFF,
            uncheckedThumbColor = Color.White,
            uncheckedTrackColor = Color(0xFFDDDDDD),
            uncheckedBorderColor = Color.Transparent
        )
    )
}
