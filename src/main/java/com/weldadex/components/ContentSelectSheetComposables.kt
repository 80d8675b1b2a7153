package com.weldadex.components

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

/**
 * A top-level value is built once, so every caller shares one lambda instance.
 */
val contentSelectDragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}
