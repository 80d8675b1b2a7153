/*
 * Singleton pass-through from callers to the Room story DAO, with each method delegating to one
 * DAO query.
 */
package com.weldadex.frog.room.story

import com.weldadex.frog.FrogApp
import com.weldadex.frog.room.FrogDatabase

object StoryDaoHelper {
    /**
     * Resolved on first use, so whichever call comes first opens the database.
     */
    private val storyDaoHelper by lazy {
        FrogDatabase.getInstance(FrogApp.frogAppInstance).storyDao()
    }

    /**
     * Marking this suspend does not move the blocking getStoryList query off the caller's thread.
     */
    suspend fun getStoryList(): List<StoryEntity> {
        return storyDaoHelper.getStoryList()
    }

    suspend fun insert(entity: StoryEntity){
        return storyDaoHelper.insert(entity)
    }

    suspend fun findFolderList(folderId: Long): List<StoryEntity> {
        return storyDaoHelper.findStoryList(folderId)
    }

    /** 删除漫画 */
    suspend fun deleteStory(folder: List<StoryEntity>){
        return storyDaoHelper.deleteStory(folder)
    }

    suspend fun deleteStoryInfoById(folderId: Long) {
        return storyDaoHelper.deleteStoryInfoById(folderId)
    }
}
