/*
 * Mutable record linking an optional image file and HistoryEntity with an index.
 */
package com.weldadex.frog.archives.screen.model

import com.weldadex.frog.room.history.HistoryEntity
import java.io.File

data class ScreenDetailBigVhModel(
    var imageFile: File? = null,
    var entity: HistoryEntity? = null,
    var index: Int = 0
)
