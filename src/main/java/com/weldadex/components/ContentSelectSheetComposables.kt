/*
 * Wraps Material 3's default bottom-sheet drag handle in a reusable composable lambda;
 * BottomSheetDefaults needs the experimental-API opt-in.
 */
package com.weldadex.components

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
val contentSelectDragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}
