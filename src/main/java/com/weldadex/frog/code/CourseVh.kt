/*
 * List item model holding a course's name, link and read flag, shown with layout vh_course; clicks
 * report the link.
 */
package com.weldadex.frog.code

import com.weldadex.base.adapter.IVhModelType
import com.weldadex.frog.R

class CourseVh : IVhModelType {
    override fun getViewType(): Int = R.layout.vh_course
    var name = ""
    var url = ""
    var read = true // 标记是否已读


    interface OnItemEventListener {
        fun onCourseClick(url: String)
    }
}
