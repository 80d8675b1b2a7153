/*
 * Holds one history entry's file name and path, gives live_history_item as its view type, and
 * declares share and delete callbacks for an entry.
 */
package com.weldadex.frog.accessibility.model

import com.weldadex.frog.R

//历史记录条目
class LiveContentHistoryVhModel : IAccessibilityViewType {
    var fileName:String=""//文件名
    var filePath:String=""//文件路径

    override fun getViewType(): Int {
        return R.layout.live_history_item
    }

    interface OnItemEventListener {
        fun onShareClick(item: LiveContentHistoryVhModel)
        fun onDeleteClick(item: LiveContentHistoryVhModel)
    }
}
