/*
 * Room queries for saved story rows: insert one, list all rows or one folder's rows newest first
 * by timestamp, and delete by folder id or by a list of entities.
 */
package com.weldadex.frog.room.story

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

/**
 * 漫画数据访问
 */
@Dao
interface StoryDao {
    @Insert
    suspend fun insert(setting: StoryEntity)

    /**
     * Not a suspend function, so this query blocks the thread that calls it.
     */
    @Query(value = "SELECT * from StoryEntity order by timestamp desc")
    fun getStoryList(): List<StoryEntity>

    @Query("SELECT * from StoryEntity where folderId = :folderId order by timestamp desc")
    suspend fun findStoryList(folderId:Long): List<StoryEntity>

    @Query("delete from StoryEntity where folderId = :folderId")
    suspend fun deleteStoryInfoById(folderId:Long)

    @Delete
    suspend fun deleteStory(folder: List<StoryEntity>)
}
