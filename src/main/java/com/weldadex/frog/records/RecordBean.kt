/*
 * Holds one record row's uri, time text, position and its delete-mode and check flags.
 */
package com.weldadex.frog.records

data class RecordBean(
        val uri: String,
        var delMode: Boolean = false,
        var check: Boolean = false,
        val time: String,
        val position: Int
)
