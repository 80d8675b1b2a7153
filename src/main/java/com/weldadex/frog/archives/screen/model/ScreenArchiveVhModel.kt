/*
 * Mutable record pairing a name with an optional FolderEntity and image file, plus delete, modify
 * and default flags.
 */
package com.weldadex.frog.archives.screen.model

import com.weldadex.frog.room.folder.FolderEntity
import java.io.File

data class ScreenArchiveVhModel(
    var name: String = "",
    var entity: FolderEntity? = null,
    var imageFile: File? = null,
    var defaultFolder: Boolean = false,
    var showDelete: Boolean = true,
    var showModify: Boolean = true
)
