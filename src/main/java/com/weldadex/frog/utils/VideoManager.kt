/*
 * Keeps a list of recorded video files as one JSON string in preferences, and opens a file in an
 * external player. saveVideoRecord and delVideoRecord each read the whole list, change it and
 * write all of it back. The stored list is therefore kept newest first.
 */
package com.weldadex.frog.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.text.SimpleDateFormat

object VideoManager {

    private const val SP_SAVE_VIDEO_LIST = "sp_video_list"
    /**
     * HH is the 24-hour field, so a recording made at 2 PM gets an hour of 14 in its createTime.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    class VideoInfo(
        val name: String,
        val createTime: String,
        val path: String
    )

    // 获取所有视屏信息
    fun getVideoRecordList(): List<VideoInfo>? {
        val jsonData = PreferenceUtil.get(SP_SAVE_VIDEO_LIST, "")
        // Before anything has been saved, the stored string is empty and Gson returns null, so
        // callers must handle null as well as an empty list.
        return Gson().fromJson(jsonData, object : TypeToken<List<VideoInfo>>() {}.type)
    }

    // 添加视屏记录
    fun saveVideoRecord(file: File) {
        val jsonData = PreferenceUtil.get(SP_SAVE_VIDEO_LIST, "")
        var videoList = Gson().fromJson<ArrayList<VideoInfo>>(
            jsonData,
            object : TypeToken<List<VideoInfo>>() {}.type
        )
        // Covers both the null that Gson gives for an empty string and a stored empty list.
        if (videoList.isNullOrEmpty()) {
            videoList = arrayListOf()
        }
        // Inserting at index 0 keeps the newest recording first; for example, saving c after [b,
        // a] stores [c, b, a].
        videoList.add(
            0,
            VideoInfo(file.name, format.format(System.currentTimeMillis()), file.absolutePath)
        )
        val jsonList = Gson().toJson(videoList)
        PreferenceUtil.save(SP_SAVE_VIDEO_LIST, jsonList)
    }

    // 删除视屏记录
    fun delVideoRecord(file: File): List<VideoInfo>? {
        val jsonData = PreferenceUtil.get(SP_SAVE_VIDEO_LIST, "")
        val videoList = Gson().fromJson(
            jsonData,
            object : TypeToken<List<VideoInfo>>() {}.type
        ) as? ArrayList<VideoInfo>
        // On a missing or empty list, return null and write nothing back.
        if (videoList.isNullOrEmpty()) {
            return null
        }
        // 只删除第一条路径匹配的记录
        for (index in 0 until videoList.size) {
            if (videoList[index].path == file.absolutePath) {
                videoList.removeAt(index)
                break
            }
        }
        // Also reached when no record matched; the unchanged list is then written back and
        // returned.
        val jsonList = Gson().toJson(videoList)
        PreferenceUtil.save(SP_SAVE_VIDEO_LIST, jsonList)
        return videoList
    }

    // 播放指定视屏
    fun playVideo(activity: Activity, file: File) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //大于等于版本24（7.0）的场合
            // Assigning flags replaces any earlier ones; the read grant lets the receiving player
            // open the content Uri.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // Android 7.0 及以上通过 FileProvider 提供文件 Uri
            val contentUri = FileProvider.getUriForFile(
                activity,
                activity.applicationContext.packageName + ".FileProvider",
                file
            )
            // The authority is the package name plus ".FileProvider", so it must match a provider
            // declared for this app, and the file must lie under a path that provider shares.
            intent.setDataAndType(contentUri, "video/*")

        } else { //小于版本24（7.0）的场合
            val uri = Uri.fromFile(file)
            // This branch passes a plain file Uri and starts the player in a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setDataAndType(uri, "video/*")
        }
        // 调用系统中可播放视频的应用
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            ToastUtil.makeToast("Can't play video！")
        }
    }
}
