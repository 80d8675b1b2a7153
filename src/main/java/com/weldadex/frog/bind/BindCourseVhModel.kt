/*
 * Row model for one course, drawn with bind_course_vh, with taps reported through onCourseSelect.
 */
package com.weldadex.frog.bind

import com.weldadex.frog.R

class BindCourseVhModel : IBindType {

    interface OnItemEventListener{
        fun onCourseSelect(item:BindCourseVhModel)
    }

    override fun getViewType(): Int = R.layout.bind_course_vh

    var name = ""
    var linkUrl = ""

}
