package com.weldadex.components

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

val languageSelectDragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}

/**
 * Separate value with the same content, so either one can change without affecting the other.
 */
val languageSelectDragHandleSecond: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}
