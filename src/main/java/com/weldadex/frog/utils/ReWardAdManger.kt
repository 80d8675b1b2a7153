/*
 * Limits rewarded ads to three per calendar day, available only once four hours have passed since
 * the first availability check. The day string and watch count live in watchData, persisted as
 * JSON, and the start timestamp is stored separately. getCurrentDaySurplus records that timestamp
 * on its first call, and later reloads watchData and resets it when the day changes.
 * watchRewardOnce increments the count and saves it.
 */
package com.weldadex.frog.utils

import com.weldadex.frog.utils.preference.PreferenceUtil
import kotlin.math.abs

object ReWardAdManger {
    private const val SHOW_AD_DAY = 1000 * 60 * 60 * 4 //显示广告的时间间隔 4小时
    private const val DAY_TIME_FORMAT = "yyyy-MM-dd"


    //时间戳
    private const val SP_START_REWARD_TIME = "sp_reward_time"
    private const val SP_REWARD_INFO = "sp_watch_reward_info"


    const val DAY_WATCH_TIMES = 3//每天可以观看次数

    private class RewardInfo(
        var day: String = "",
        var time: Int = 0,
    )

    private var watchData = RewardInfo()

    /**
     * Falls back to the default on missing or unparsable JSON, then resets the count in memory
     * only if the stored day is not today. Nothing is saved until saveRewardInfo runs.
     */
    init {
        watchData =
            PreferenceUtil.get(SP_REWARD_INFO, "")?.let {
                try {
                    GsonUtil.fromJson(
                        it,
                        RewardInfo::class.java
                    )
                } catch (e: Exception) {
                    null
                }
            } ?: watchData
        val nowDay = formatTime(System.currentTimeMillis(), DAY_TIME_FORMAT)
        if (nowDay != watchData.day) {
            watchData.day = nowDay
            watchData.time = 0
        }
        XLog.e("init watch_day=${watchData.day}" + "time=${watchData.time}")
    }

    fun getCurrentDaySurplus(): Int {
        val rewardStartTime = PreferenceUtil.get(SP_START_REWARD_TIME, 0L)
        // abs lets a clock moved back by over four hours pass too. Start time 0 means it was never
        // recorded, so the first call stores the current time below and returns 0.
        if (abs(System.currentTimeMillis() - rewardStartTime) > SHOW_AD_DAY && rewardStartTime != 0L) {
            val watchDayJson = PreferenceUtil.get(SP_REWARD_INFO, "")
            if (watchDayJson == null || watchDayJson.isEmpty()) {
                return DAY_WATCH_TIMES
            }
            watchData = try {
                GsonUtil.fromJson(
                    watchDayJson,
                    RewardInfo::class.java
                )
            } catch (e: Exception) {
                null
            } ?: watchData
            val nowDay = formatTime(System.currentTimeMillis(), DAY_TIME_FORMAT)
            if (nowDay == watchData.day) {
                // E.g. time 2 gives 1; time 4, after extra watches, gives 0.
                return if (watchData.time < DAY_WATCH_TIMES) {
                    DAY_WATCH_TIMES - watchData.time
                } else 0
            }
            watchData.day = nowDay
            watchData.time = 0
            saveRewardInfo()
            return DAY_WATCH_TIMES
        }
        if (rewardStartTime == 0L) {
            PreferenceUtil.save(SP_START_REWARD_TIME, System.currentTimeMillis())
        }
        return 0
    }

    fun watchRewardOnce() {
        watchData.time += 1
        saveRewardInfo()
    }

    fun getWatchTimes() = watchData.time

    private fun saveRewardInfo() {
        XLog.e("getCurrentDaySurplus watch_day=${watchData.day}" + "time=${watchData.time}")
        PreferenceUtil.save(SP_REWARD_INFO, watchData.toJson())
    }

    /**
     * Same condition as getCurrentDaySurplus without side effects, so it stays false until that
     * method has stored the start time.
     */
    fun canShowReward(): Boolean {
        val rewardStartTime = PreferenceUtil.get(SP_START_REWARD_TIME, 0L)
        return abs(System.currentTimeMillis() - rewardStartTime) > SHOW_AD_DAY && rewardStartTime != 0L
    }
}
