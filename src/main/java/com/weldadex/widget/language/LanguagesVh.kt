/*
 * Row model for the languages list holding a name and position; OnItemEventListener receives the
 * selected row's model.
 */
package com.weldadex.widget.language

import com.weldadex.base.adapter.IVhModelType
import com.weldadex.frog.R

class LanguagesVh: IVhModelType {
    override fun getViewType(): Int = R.layout.vh_languages

    var position: Int = 0
    var name = ""
    interface OnItemEventListener{
        fun onLanguagesSelect(model: LanguagesVh)
    }
}
