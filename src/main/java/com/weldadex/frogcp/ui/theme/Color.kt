package com.weldadex.frogcp.ui.theme

import androidx.compose.ui.graphics.Color

// The app's brand blue
val color405BFF = Color(0xFF405BFF)
val color999999 = Color(0xFF999999)
val colorF6F6F6 = Color(0xFFF6F6F6)
val colorEEEEEE = Color(0xFFEEEEEE)

val color333333 = Color(0xFF333333)
val colorDarkBackground = Color(0xFF121212)
