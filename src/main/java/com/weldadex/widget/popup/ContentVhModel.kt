/*
 * Row model for the content list that carries one ContentSelectInfo and uses its item layout
 * resource as its view type.
 */
package com.weldadex.widget.popup

import com.weldadex.base.adapter.IVhModelType
import com.weldadex.frog.R

class ContentVhModel : IVhModelType {
    interface OnItemEventListener{
        fun onContentSelect(item: ContentVhModel)
    }
    var content = ContentSelect.ContentSelectInfo()
    override fun getViewType(): Int = R.layout.content_select_item_vh
}
