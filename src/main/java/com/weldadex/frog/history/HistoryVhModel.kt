/*
 * Holds one history row for the adapter: its edit and selection flags, time and label, source and
 * destination paths with their files, and the backing HistoryEntity, with the item layout as view
 * type.
 */
package com.weldadex.frog.history

import com.weldadex.frog.R
import com.weldadex.frog.room.history.HistoryEntity
import java.io.File

class HistoryVhModel : IHistoryVhModelType {

    interface OnItemEventListener {
        fun onHistoryClick(item: HistoryVhModel)
    }

    var editMode = false
    var select = false
    var time = 0L
    var timeDesc = ""
    var uri = ""
    var src = ""
    var imageFile: File? = null
    var dst = ""
    var dstUri = ""
    var dstImageFile: File? = null

    var entity = HistoryEntity()

    override fun getViewType(): Int = R.layout.history_item_vh

}
