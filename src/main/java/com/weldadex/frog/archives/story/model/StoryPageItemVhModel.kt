/*
 * Per-row view state for a story item: dialog text, edit and selection flags, and the stored
 * entity.
 */
package com.weldadex.frog.archives.story.model

import com.weldadex.frog.room.story.StoryEntity

data class StoryPageItemVhModel(
    var dialog: String = "",
    var editMode: Boolean = false,
    var select: Boolean = false,
    var entity: StoryEntity? = null
)
