/*
 * One course entry from the guides response; a missing name or url stays null.
 */
package com.weldadex.frog.course.api

class CourseBean(
    val id: Long = 0L,
    val name: String? = null,
    val url: String? = null,
) {
}
