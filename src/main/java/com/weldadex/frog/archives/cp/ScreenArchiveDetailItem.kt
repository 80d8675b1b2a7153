/*
 * Draws one grid cell of the screen archive detail list: the detail item for index i plus a
 * long-press dropdown menu. Shared edit-mode state, the view model and the big-item index come
 * from the caller, while the menu's open flag is kept per cell.
 */
package com.weldadex.frog.archives.cp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.weldadex.frog.archives.screen.ScreenArchiveDetailVm
import com.weldadex.frog.archives.screen.model.ScreenDetailSmallVhModel

class ScreenArchiveDetailItem(
	private val items: List<ScreenDetailSmallVhModel>,
	private val isEditMode: State<Boolean?>,
	private val vm: ScreenArchiveDetailVm,
	private val currentBigIndex: MutableIntState,
) {
	@Composable
	operator fun invoke(sc: LazyGridItemScope, i: Int) {
		val sm = items[i]
		// This open flag is shared by the long-press action, the dismiss action and the
		// folder-cover menu item.
		val expand = remember { mutableStateOf(false) }
		Box {
			// 1.详情item
			val onClick = remember(isEditMode, vm, sm) {
				SelectOrEnterItemAction(vm, sm, isEditMode, currentBigIndex)
			}
			val onLongClick = remember(isEditMode) {
				OpenMenuAction(isEditMode, expand)
			}
			// A null edit mode counts as not editing, since only true enables it.
			ScreenDetailItem(sm, isEditMode.value == true, sm.select, onClick, onLongClick)
			// 长按菜单
			val expanded = expand.value
			DropdownMenu(expanded, onDismissRequest = remember { CloseMenuAction(expand) }) {
				FolderCoverMenuItem(vm, sm, expand)
			}
		}
    }
}
