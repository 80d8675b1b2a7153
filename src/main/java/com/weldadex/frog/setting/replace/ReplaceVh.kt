/*
 * Row model for one word pair shown with the vh_replace_word layout, with a delete callback for
 * the row.
 */
package com.weldadex.frog.setting.replace

import com.weldadex.base.adapter.IVhModelType
import com.weldadex.frog.R

class ReplaceVh : IVhModelType {
    var srcWord: String = ""

    var dstWord: String = ""

    override fun getViewType(): Int {
        return R.layout.vh_replace_word
    }

    interface OnItemEventListener {
        fun onDeleteClick(word: String)
    }
}
