/*
 * Keeps a list of exported live recording files as JSON in a single preference entry. Each call
 * reads and parses the whole list, changes it, and writes it back. New records go first, and
 * deleting a record also removes the file from disk.
 */
package com.weldadex.widget.live

import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.text.SimpleDateFormat

object LiveHistoryManager {


    private val SP_SAVE_LIVE_LIST = PreferenceKey.LIVE_CONTENT_RECORD.key

    /**
     * Pattern for createTime, filled from the current time on save.
     */
    private val format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    fun getLiveRecordList():List<LiveRecordInfo>? {
        // Gson parses an empty string to null, so callers get null when nothing is stored.
        val json = PreferenceUtil[SP_SAVE_LIVE_LIST, ""]
        return Gson().fromJson<List<LiveRecordInfo>>(json, object : TypeToken<List<LiveRecordInfo>>() {

        }.type)
    }

    fun saveLiveRecord(file: File){
        val json = PreferenceUtil[SP_SAVE_LIVE_LIST, ""]
        var  list = Gson().fromJson<ArrayList<LiveRecordInfo>>(json, object : TypeToken<List<LiveRecordInfo>>() {

        }.type)
        // Missing or empty stored data starts a new list.
        if (list == null || list.isEmpty()){
            list = ArrayList()
        }
        // Newest record goes in at index 0.
        list.add(0, LiveRecordInfo(file.name, format.format(System.currentTimeMillis()), file.absolutePath))
        val newJson = Gson().toJson(list)

        PreferenceUtil.save(SP_SAVE_LIVE_LIST, newJson)
    }

    fun delLiveRecord(file: File): List<LiveRecordInfo>?{
        val json = PreferenceUtil[SP_SAVE_LIVE_LIST, ""]
        val list: ArrayList<LiveRecordInfo>? = Gson().fromJson(json, object : TypeToken<List<LiveRecordInfo>>() {

        }.type)
        if (list == null || list.isEmpty()){
            return null
        }
        // Only the first record whose path matches the file's absolute path is removed; the list
        // is saved and the file deleted even with no match.
        var pos = -1
        for (i in 0 until  list.size){
            if (list[i].path == file.absolutePath){
                pos = i
                break
            }
        }
        if (pos != -1){
            list.removeAt(pos)
        }
        val newJson = Gson().toJson(list)

        PreferenceUtil.save(SP_SAVE_LIVE_LIST, newJson)
        if (file.exists()){
            file.delete()
        }
        return list
    }

    class LiveRecordInfo(val name: String, val createTime: String, val path: String)
}
