/*
 * Room data access for FolderEntity rows, selected by type, name, id or the defaultFolder flag.
 * Writes and one-shot reads are suspend functions that must run in a coroutine. The observe
 * methods return Flows that Room re-emits whenever the table changes.
 */
package com.weldadex.frog.room.folder

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface FolderDao {
    /**
     * REPLACE removes any row with a clashing key and inserts this one in its place.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insert(setting: FolderEntity)

    @Delete
    suspend fun deleteFolder(folder: List<FolderEntity>)

    @Query("select * from FolderEntity where type = :type and name=:folderName")
    suspend fun findFolderList(folderName: String, type: Int): List<FolderEntity>

    @Update(onConflict = REPLACE)
    suspend fun upDateFolderInfo(folder: List<FolderEntity>)

    /**
     * Returns a list, so several default folders of one type all come back; an empty list means
     * none.
     */
    @Query("select * from FolderEntity where type=:folderType and defaultFolder=1")
    @RewriteQueriesToDropUnusedColumns
    suspend fun findDefaultFolder(folderType: Int): List<FolderEntity>

    @Query("select * from FolderEntity where id=:folderId")
    suspend fun getAllFolderById(folderId: Long): List<FolderEntity>

    @Query("select * from FolderEntity where type=:type")
    suspend fun getAllFolderByType(type: Int): List<FolderEntity>

    /**
     * The FolderType constant is built into the SQL; with several matching rows the Flow emits the
     * first, and null when none match.
     */
    @Query("select * from FolderEntity where type=${FolderType.FOLDER_DICTIONARY} and defaultFolder=1")
    fun observeGlossaryFolder(): Flow<FolderEntity?>

    @Query("select * from FolderEntity where type=${FolderType.FOLDER_STORY} and defaultFolder=1")
    fun observeStoryFolder(): Flow<FolderEntity?>

    @Query("select * from FolderEntity where type=${FolderType.FOLDER_SCREEN} and defaultFolder=1")
    fun observeScreenFolder(): Flow<FolderEntity?>

}
