/*
 * Holds a shared composable lambda for a confirm button's row content, showing the localized
 * confirm string in white.
 */
package com.weldadex.frog.handle.cp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.weldadex.frog.R

/**
 * As a field of an object, the lambda is one instance shared by all callers.
 */
object GameHandleScreenSingletons {

    /**
     * 确认按钮的内容
     */
    @JvmField
    val confirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.common_confirm), color = Color.White)
    }
}
