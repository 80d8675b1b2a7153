/*
 * Dropdown entry that makes the given item its folder's cover. A click calls the view model and
 * then hides the menu through SetFolderCoverAction.
 */
package com.weldadex.frog.archives.cp

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.weldadex.frog.archives.screen.ScreenArchiveDetailVm
import com.weldadex.frog.archives.screen.model.ScreenDetailSmallVhModel

@Composable
internal fun ColumnScope.FolderCoverMenuItem(
    vm: ScreenArchiveDetailVm,
    item: ScreenDetailSmallVhModel,
    showMenu: MutableState<Boolean>,
) {
    // The callback is remembered per vm and item. showMenu is not a key, so if only showMenu
    // changes, the old callback is kept.
    val onClick = remember(vm, item) { SetFolderCoverAction(vm, item, showMenu) }

    // Set as folder cover
    DropdownMenuItem(
        text = { Text(text = ScreenArchiveDetailScreenStrings.SetAsFolderCover) },
        onClick = onClick,
    )
}
