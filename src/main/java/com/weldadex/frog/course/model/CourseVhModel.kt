package com.weldadex.frog.course.model

/**
 * Both fields default to empty strings rather than null.
 */
data class CourseVhModel(
    var url: String = "",
    var name: String = ""
)
