/*
 * Defines two composable lambdas, both drawing Material 3's default bottom-sheet drag handle, each
 * opting in to the experimental API.
 */
package com.weldadex.components

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
val languageSelectDragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}

/**
 * Renders exactly what languageSelectDragHandle renders.
 */
@OptIn(ExperimentalMaterial3Api::class)
val languageSelectDragHandleSecond: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}
