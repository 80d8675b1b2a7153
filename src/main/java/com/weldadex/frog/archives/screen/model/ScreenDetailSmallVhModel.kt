/*
 * Mutable record holding an optional image file, HistoryEntity and index, plus scale width and
 * height, edit-mode and selection flags.
 */
package com.weldadex.frog.archives.screen.model

import com.weldadex.frog.room.history.HistoryEntity
import java.io.File

data class ScreenDetailSmallVhModel(
    var screenScaleWidth: Float = 0f,
    var screenScaleHeight: Float = 0f,
    var imageFile: File? = null,
    var entity: HistoryEntity? = null,
    var index: Int = 0,
    var editMode: Boolean = false,
    var select: Boolean = false//选中
)
