/*
 * Click callback for a small item. In edit mode it passes the item to the view model's selectItem.
 * Otherwise it opens big mode at that item.
 */
package com.weldadex.frog.archives.cp

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

import com.weldadex.frog.archives.screen.ScreenArchiveDetailVm
import com.weldadex.frog.archives.screen.model.ScreenDetailSmallVhModel

internal class SelectOrEnterItemAction(
    private val vm: ScreenArchiveDetailVm,
    private val item: ScreenDetailSmallVhModel,
    private val isEditMode: State<Boolean?>,
    private val currentBigIndex: MutableIntState,
) : () -> Unit {

    override fun invoke() {
        if (isEditMode.value == true) {
            vm.selectItem(item)
        } else {
            // The index is written before entryBigMode is called, so it is already set when big
            // mode starts.
            currentBigIndex.intValue = item.index
            vm.entryBigMode()
        }
    }
}
