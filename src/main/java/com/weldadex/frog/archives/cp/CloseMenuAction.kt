/*
 * Click callback that hides a menu by setting its visibility state to false.
 */
package com.weldadex.frog.archives.cp

import androidx.compose.runtime.MutableState

internal class CloseMenuAction(
    private val showMenu: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        showMenu.value = false
    }
}
