/*
 * Supplies the labels for two dialog buttons as RowScope lambdas, the shape a Material 3 button's
 * content slot expects. Both read localized strings at 16 sp.
 */
package com.weldadex.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.weldadex.frog.R
import com.weldadex.frogcp.ui.theme.color999999

/**
 * Grey label in normal weight, using color999999.
 */
val disagreeTextButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.login_disagree),
        color = color999999,
        fontSize = 16.sp
    )
}

/**
 * Bold white label, readable only on a non-white button container.
 */
val agreeButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.login_agree),
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}
