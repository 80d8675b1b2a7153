/*
 * Per-row view state for a folder page: name, folder entity, default flag, and whether delete and
 * modify show.
 */
package com.weldadex.frog.archives.story.model

import com.weldadex.frog.room.folder.FolderEntity

data class StoryPageVhModel(
    var name: String = "",
    var entity: FolderEntity? = null,
    var defaultFolder: Boolean = false,
    var showDelete: Boolean = true,
    var showModify: Boolean = true
)
