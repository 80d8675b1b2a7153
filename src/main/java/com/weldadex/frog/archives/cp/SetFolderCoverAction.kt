/*
 * Menu action that makes the item its folder's cover through the view model and then hides the
 * menu.
 */
package com.weldadex.frog.archives.cp

import androidx.compose.runtime.MutableState

import com.weldadex.frog.archives.screen.ScreenArchiveDetailVm
import com.weldadex.frog.archives.screen.model.ScreenDetailSmallVhModel

internal class SetFolderCoverAction(
    private val vm: ScreenArchiveDetailVm,
    private val item: ScreenDetailSmallVhModel,
    private val showMenu: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        vm.setFolderCover(item)
        // Runs only after setFolderCover returns. If that call throws, the menu stays open.
        showMenu.value = false
    }
}
