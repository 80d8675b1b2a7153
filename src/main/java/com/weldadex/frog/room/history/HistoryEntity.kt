package com.weldadex.frog.room.history

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 实体对象Entity
 */
@Entity
data class HistoryEntity(
    @PrimaryKey
    var time: Long = 0L,   //时间
    var width: Int = 0,     //图片宽
    var height: Int = 0,    //图片高
    var uri: String? = null,   //原图uri
    var src: String? = null,  //提取原文数据
    var dst: String? = null,  //翻译后数据
    var result: String? = null,  //翻译后的截图远程地址
    var dstUri: String? = null,  //截图地址
    var folderId: Long = 0,       //文件夹id
    var type: Int = 0 //记录的模式
)
