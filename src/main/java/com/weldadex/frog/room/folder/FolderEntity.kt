package com.weldadex.frog.room.folder

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room generates id when it is left at 0 on insert. folderId is what history rows point to.
 */
@Entity
data class FolderEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,   //基础id
    var folderId: Long = 0,  //文件夹id
    var time: Long = System.currentTimeMillis(),  //保存时间
    var name: String? = null,  //完整文件夹名称
    var picUri: String? = null,  //图制id，预留
    var defaultFolder: Boolean = false,    //是否是默认文件夹
    var type: Int = 0,    //文件夹类型
)
