/*
 * Keeps one process-wide PositionConfig that is loaded from a preference as JSON on first access.
 * It returns the record for a rotation and tag pair. Each save finds or creates that record,
 * changes one field, and then rewrites the whole config.
 */
package com.weldadex.frog.utils.position

import android.graphics.Rect
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.toJson

/**
 * 读取并保存各旋转方向下的位置信息
 */
object PositionRecordManager {

    private val SP_RC_INFO = PreferenceKey.POSITION_RECORD.key
    /**
     * Null only while init runs; init always leaves it set.
     */
    private var positionConfig : PositionConfig ? = null
    init {
        try {
            val jsonString = PreferenceUtil.get(SP_RC_INFO,"")
            if(jsonString.isNotEmpty()) {
                XLog.e("PositionRecordManager init: " + jsonString)
                // If parsing throws, the exception is caught and this stays null, so bad JSON
                // falls back to an empty config.
                positionConfig = GsonUtil.fromJson(jsonString,PositionConfig::class.java)
            }
        }catch (ex : Exception) {

        }

        if (positionConfig == null) {
            positionConfig = PositionConfig()
        }

    }

    /**
     * 根据rotation获取保存的配置信息
     */
    fun getRotationConfig(rotation : Int,tag : String ="") : PositionWithRotationConfig ? {
        // Matches on both rotation and tag, returning the first match, or null if nothing was
        // saved for that pair.
        return positionConfig?.allConfig?.firstOrNull { it.rotation == rotation && it.tag == tag}
    }



    fun saveFloat(rotation: Int, x: Int, y: Int,tag : String ="") {
        // A new record is appended before it is returned, so later saves for the same pair reach
        // it. For example, saveFloat(90, 10, 20) followed by saveStoryRect(90, r) update one
        // record with rotation 90 and tag "".
        val config = positionConfig?.allConfig?.firstOrNull { it.rotation == rotation && it.tag == tag}
            ?:  PositionWithRotationConfig().let {
                it.rotation = rotation
                it.tag = tag
                positionConfig?.allConfig?.add(it)
                it
            }
        config.floatX = x
        config.floatY = y
        saveData()
    }

    fun saveSelectRect(rotation: Int, rect: Rect,tag : String="") {
        val config = positionConfig?.allConfig?.firstOrNull { it.rotation == rotation  && it.tag == tag}
            ?:  PositionWithRotationConfig().let {
                it.rotation = rotation
                it.tag = tag
                positionConfig?.allConfig?.add(it)
                it
            }
        config.selectRect = rect
        XLog.e("PositionRecordManager saveSelectRect: " + rotation)
        saveData()
    }

    fun saveStoryRect(rotation: Int, rect: Rect,tag : String="") {
        val config = positionConfig?.allConfig?.firstOrNull { it.rotation == rotation  && it.tag == tag}
            ?:  PositionWithRotationConfig().let {
                it.rotation = rotation
                it.tag = tag
                positionConfig?.allConfig?.add(it)
                it
            }
        config.storyRect = rect
        saveData()
    }



    /**
     * Serializes the entire config, not only the changed record, and overwrites the stored string;
     * this is skipped if toJson returns null.
     */
    private fun saveData() {
        positionConfig?.let {
            val jsonString = it.toJson()
            if(jsonString != null) {
                XLog.e("PositionRecordManager save: " + jsonString)
                PreferenceUtil.save(SP_RC_INFO,jsonString)
            }

        }
    }


}
