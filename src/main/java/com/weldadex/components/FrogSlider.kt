package com.weldadex.components

import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.weldadex.frogcp.ui.theme.color405BFF

/**
 * A 0..1 slider in the brand blue; onValueChangeFinished runs when the drag ends.
 */
@Composable
fun FrogSlider(
    modifier: Modifier = Modifier,
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: (() -> Unit)? = null
) {
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        onValueChangeFinished = onValueChangeFinished,
        colors = SliderDefaults.colors(
            thumbColor = color405BFF,
            activeTrackColor = color405BFF,
            inactiveTrackColor = Color(0xFFE5E5E5)
        )
    )
}
