/*
 * Suspending wrapper that asks the given FocusRequester to take focus.
 */
package com.weldadex.frog.handle.cp

import androidx.compose.ui.focus.FocusRequester

internal suspend fun requestDialogFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
