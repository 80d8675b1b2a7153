/*
 * Row model for one filter word, drawn with vh_filter_word, plus a callback for deleting it.
 */
package com.weldadex.frog.setting.filterwords

import com.weldadex.base.adapter.IVhModelType
import com.weldadex.frog.R

class FilterWordVh : IVhModelType{
    override fun getViewType(): Int = R.layout.vh_filter_word
    var word : String = ""


    interface OnItemEventListener{
        fun onDeleteClick(word : String)
    }


}
