/*
 * One glossary row: a source and target term pair in a folder, stamped by default with
 * construction time for ordering.
 */
package com.weldadex.frog.room.glossary

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class GlossaryEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    var folderId: Long = 0,
    var time: Long = System.currentTimeMillis(),
    var src: String? = null,
    var dst: String? = null
)
