package com.weldadex.frog.setting.export.cp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.weldadex.frog.R

/**
 * ExportScreen 確認按鈕的內容
 */
val confirmButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.common_confirm),
        color = Color.White,
        fontSize = 16.sp
    )
}
