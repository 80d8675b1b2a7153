/*
 * Holds two optional time strings; each defaults to null.
 */
package com.weldadex.frog.time

class SuNingBean(
        val sysTime1: String? = null,
        val sysTime2: String? = null
)
