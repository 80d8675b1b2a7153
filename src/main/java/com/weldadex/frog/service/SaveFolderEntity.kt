/*
 * Suspends while FolderDaoHelper inserts the given folder entity.
 */
package com.weldadex.frog.service

import com.weldadex.frog.room.folder.FolderDaoHelper
import com.weldadex.frog.room.folder.FolderEntity

internal suspend fun saveFolderEntity(folderEntity: FolderEntity) {
    FolderDaoHelper.insertFolder(folderEntity)
}
