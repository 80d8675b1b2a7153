/*
 * Saves and reads two separate boolean record flags, a general one and one for stories, through
 * PreferenceUtil; each reads as false until it has been saved.
 */
package com.weldadex.frog.records

import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil

object RecordManager {
    fun isEnableRecord(): Boolean {
        return PreferenceUtil.get(PreferenceKey.RECORD_ENABLE.key, false)
    }

    fun setEnableRecord(enable: Boolean) {
        PreferenceUtil.save(PreferenceKey.RECORD_ENABLE.key, enable)
    }

    /**
     * Saving this flag leaves the general flag read by isEnableRecord unchanged.
     */
    fun setStoryEnableRecord(enable: Boolean) {
        PreferenceUtil.save(PreferenceKey.RECORD_ENABLE_STORY.key, enable)
    }

    fun isStoryEnableRecord(): Boolean {
        return PreferenceUtil.get(PreferenceKey.RECORD_ENABLE_STORY.key, false)
    }

}
