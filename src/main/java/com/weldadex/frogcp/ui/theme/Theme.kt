package com.weldadex.frogcp.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

private val LightColors = lightColorScheme(
    primary = color405BFF,
    onPrimary = Color.White,
    background = Color.White,
    onBackground = color333333,
    surface = Color.White,
    onSurface = color333333,
)

private val DarkColors = darkColorScheme(
    primary = color405BFF,
    onPrimary = Color.White,
    background = colorDarkBackground,
    surface = colorDarkBackground,
)

/**
 * The app's Material 3 theme: brand blue on white, a dark variant, and the wallpaper colours on
 * Android 12+ when dynamicColor is set.
 */
@Composable
fun FrogTheme(
    useDarkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (useDarkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        useDarkTheme -> DarkColors
        else -> LightColors
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
