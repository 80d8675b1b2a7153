/*
 * Row model for one course. url and name hold its data, getViewType returns the vh_course layout
 * id, and OnItemEventListener declares the click callback.
 */
package com.weldadex.frog.course.model

import com.weldadex.frog.R

data class CourseVhModel(
    var url: String = "",
    var name: String = ""
) : ICourseVhModelType {

    interface OnItemEventListener {
        fun onCourseClick(model: CourseVhModel)
    }

    override fun getViewType(): Int = R.layout.vh_course
}
