/*
 * Row model for one stored replacement pair shown with the vh_replace_result_word layout, whose
 * listener receives delete clicks.
 */
package com.weldadex.frog.setting.result

import com.weldadex.base.adapter.IVhModelType
import com.weldadex.frog.R

class ResultReplaceVh : IVhModelType {
    var srcWord: String = ""
    var dstWord: String = ""

    override fun getViewType(): Int {
        return R.layout.vh_replace_result_word
    }

    interface OnItemEventListener {
        fun onDeleteClick(word: String)
    }
}
