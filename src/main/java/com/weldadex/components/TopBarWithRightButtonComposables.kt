/*
 * Back icon variant with 5 dp padding, drawn from the same drawable as topBarBackIcon.
 */
package com.weldadex.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.weldadex.frog.R

/**
 * A null description hides it from accessibility services, and the default content-colour tint
 * recolours the drawable.
 */
val topBarWithRightButtonBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.common_back_black),
        contentDescription = null,
        modifier = Modifier.padding(5.dp)
    )
}
