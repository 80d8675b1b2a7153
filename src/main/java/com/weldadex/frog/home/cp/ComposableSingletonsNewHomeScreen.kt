/*
 * Holds two fixed composable lambdas, a small close icon and a tip text, as fields of one object,
 * so each is created once and shared by every caller.
 */
package com.weldadex.frog.home.cp

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.weldadex.frog.R

internal object ComposableSingletonsNewHomeScreen {
    /**
     * Draws the close drawable 18 dp square with a null content description, so accessibility
     * treats it as decorative.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.common_ic_close_2),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    /**
     * Shows the localized input-source tip at 14 sp.
     */
    val inputSourceTip: @Composable () -> Unit = {
        Text(text = stringResource(R.string.ai_mode_input_source_tip), fontSize = 14.sp)
    }
}
