/*
 * Room row for one story: source text, generated text, owning folder, type code, creation time and
 * an optional picture URI.
 */
package com.weldadex.frog.room.story

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.weldadex.frog.room.folder.FolderType

/**
 * timestamp defaults to construction time and drives the newest-first ordering in StoryDao.
 */
@Entity
data class StoryEntity(
        /** id编号（自动生成） */
        @PrimaryKey(autoGenerate = true)
        val id: Int = 0,
        /** 原内容 */
        var srcContent: String,
        /** 生成内容 */
        val content: String,
        /** 文件夹id */
        var folderId: Long = 0,
        /** 类型 */
        var type: Int = FolderType.STORY_TYPE.type,
        /** 创建时间 */
        val timestamp: Long = System.currentTimeMillis(),
        /** 图片Uri */
        var picUri: String? = null
)
