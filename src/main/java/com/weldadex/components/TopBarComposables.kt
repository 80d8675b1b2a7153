/*
 * Back icon drawn from a drawable. An Unspecified tint keeps the drawable's own colours, and the
 * English description "Back" is not localized.
 */
package com.weldadex.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.weldadex.frog.R

val topBarBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.common_back_black),
        contentDescription = "Back",
        tint = Color.Unspecified
    )
}
