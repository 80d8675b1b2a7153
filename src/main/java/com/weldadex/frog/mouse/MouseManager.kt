/*
 * Holds one shared translator and one OCR instance, and tracks a per-day usage counter stored as
 * JSON in preferences. The init block loads the saved counter and resets it when the stored day is
 * not today. useUp compares the counter against the daily cap, while useAndSave, setTodayUseUp and
 * setTodayClear each change it and then write it back through saveThresholdData. All of this state
 * lives in a single mutable record on this singleton.
 */
package com.weldadex.frog.mouse

import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.google.GoogleOfflineOcr
import com.weldadex.frog.ocr.IOcr
import com.weldadex.frog.translate.ITranslator
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.formatTime
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.toJson

object MouseManager {
    private val ggTranslate = MouseTranslate(Retrofit2Helper.createService(MouseApi::class.java))
    private val googleOfflineOcr = GoogleOfflineOcr()

    fun getMouseTranslate(): ITranslator = ggTranslate
    fun getMouseOcr(): IOcr = googleOfflineOcr

    /**
     * Daily cap: once today's count reaches 3000, useUp returns true.
     */
    private const val THRESHOLD_TIMES = 3000
    private const val DAY_TIME_FORMAT = "yyyy-MM-dd"

    private var thresholdData: ThresholdData = ThresholdData()

    init {
        //标记使用门槛
        val value = PreferenceUtil.get(PreferenceKey.USER_USE_THRESHOLD.key, "")
        // A missing or unparsable stored value keeps the default empty record, which the day check
        // below then stamps with today's date and a count of zero.
        try {
            value?.let {
                GsonUtil.fromJson(it, ThresholdData::class.java)?.let { data -> thresholdData = data }
            }
        } catch (e: Exception) {
        }

        val day = formatTime(System.currentTimeMillis(), format = DAY_TIME_FORMAT)
        if (day != thresholdData.day) {
            thresholdData.day = day
            thresholdData.time = 0
        }

        XLog.e("MouseManager init thresholdData=${thresholdData.day}time=${thresholdData.time}")
    }

    fun useUp(): Boolean {
        XLog.e("MouseManager useUp check${thresholdData.day}time=${thresholdData.time}")
        // Both conditions must hold, so a count stored under an earlier day never blocks use; for
        // example, yesterday's 3000 reads as false today even before any reset.
        return thresholdData.day == formatTime(
            System.currentTimeMillis(),
            format = DAY_TIME_FORMAT
        ) && thresholdData.time >= THRESHOLD_TIMES
    }

    fun useAndSave() {
        val day = formatTime(System.currentTimeMillis(), format = DAY_TIME_FORMAT)
        // On the same day a count of 5 becomes 6, while on a new day the count restarts at 1 to
        // include this use.
        if (day == thresholdData.day) {
            thresholdData.time = thresholdData.time + 1
        } else {
            thresholdData.day = day
            thresholdData.time = 1
        }

        saveThresholdData()
    }

    fun setTodayUseUp() {
        thresholdData.day = formatTime(System.currentTimeMillis(), format = DAY_TIME_FORMAT)
        thresholdData.time = THRESHOLD_TIMES

        saveThresholdData()
    }

    fun setTodayClear() {
        thresholdData.day = formatTime(System.currentTimeMillis(), format = DAY_TIME_FORMAT)
        thresholdData.time = 0

        saveThresholdData()
    }

    private fun saveThresholdData() {
        XLog.e("MouseManager saveThresholdData watch_day=${thresholdData.day}time=${thresholdData.time}")
        PreferenceUtil.save(PreferenceKey.USER_USE_THRESHOLD.key, thresholdData.toJson())
    }

    /**
     * Day holds the formatted date string and time holds the number of uses on that day; the whole
     * record is serialized with toJson for storage.
     */
    private class ThresholdData(
        var day: String = "",
        var time: Int = 0,
    )
}
