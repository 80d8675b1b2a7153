/*
 * Opens the menu only outside edit mode.
 */
package com.weldadex.frog.archives.cp

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class OpenMenuAction(
    private val isEditMode: State<Boolean?>,
    private val showMenu: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // A null edit mode counts as not editing, so the menu still opens.
        if (isEditMode.value != true) {
            showMenu.value = true
        }
    }
}
