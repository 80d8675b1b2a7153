/*
 * Tracks a balance of free (rewarded) and paid uses and persists both through PreferenceUtil. The
 * init block loads the paid count, then either grants an initial free quota once or restores the
 * saved free count capped at MAX_REWARDED_TIMES. Callers add credit with addRewardedTimes or
 * addPayTimes and spend it with UseOnce. Every change is saved at once, so memory and preferences
 * stay in step.
 */
package com.weldadex.frog.utils

import com.weldadex.frog.FrogApp
import com.weldadex.frog.utils.preference.PreferenceUtil

object CountManager {
    fun isHasTimes(): Boolean {
        return (mPayTimes + mFreeTimes) > 0
    }

    var MAX_REWARDED_TIMES = 10
        private set

    private var FIRST_FREE_TIME = "first_free_time2"
    private var FREE_TIMES = 10
    /**
     * Thirty minutes in milliseconds, compared with the time elapsed since FrogApp.installTime.
     */
    private var FREE_TIME_INTERVAL = 30 * 60 * 1000
    private var LAST_FREE_COUNT = "last_free_count"

    private var PAY_COUNT = "pay_count"
    private var mPayTimes = 0
    private var mFreeTimes = 0

    init {

        PAY_COUNT = "pay_count"

        FIRST_FREE_TIME = "first_free_time2"
        FREE_TIME_INTERVAL = 30 * 60 * 1000
        FREE_TIMES = 10
        MAX_REWARDED_TIMES = 10

        mPayTimes = PreferenceUtil.get(PAY_COUNT, 0)


        // On first launch, grant the full free quota only if the app was installed recently
        if (PreferenceUtil.get(FIRST_FREE_TIME, true)) {
            // The flag is cleared before the quota is chosen, so this branch runs only once per
            // stored preferences.
            PreferenceUtil.save(FIRST_FREE_TIME, false)
            mFreeTimes =
                if (System.currentTimeMillis() - FrogApp.installTime < FREE_TIME_INTERVAL) {
                    FREE_TIMES
                } else {
                    2

                }
            PreferenceUtil.save(LAST_FREE_COUNT, mFreeTimes)
        } else {
            mFreeTimes = PreferenceUtil.get(LAST_FREE_COUNT, 0)
            // A stored value above the cap is cut down, for example 15 becomes 10.
            mFreeTimes = if (mFreeTimes > MAX_REWARDED_TIMES) {
                MAX_REWARDED_TIMES
            } else {
                mFreeTimes
            }
        }
    }

    /**
     * Returns the free and paid counts added together, the same total that isHasTimes compares
     * against zero.
     */
    fun getFreeTimes(): Int {
        return mFreeTimes + mPayTimes
    }

    fun getRewardedTimes(): Int {
        return PreferenceUtil.get(LAST_FREE_COUNT, 0)
    }

    fun addRewardedTimes(times: Int) {
        XLog.i("addRewardedTimes =$times")
        mFreeTimes += times

        // Credit above the cap is dropped, for example 8 plus 5 is saved as 10.
        mFreeTimes = if (mFreeTimes > MAX_REWARDED_TIMES) {
            MAX_REWARDED_TIMES
        } else {
            mFreeTimes
        }

        PreferenceUtil.save(LAST_FREE_COUNT, mFreeTimes)
    }

    fun addPayTimes(times: Int) {
        XLog.i("addPayTimes =$times")
        // The saved count is read again before adding, so it replaces whatever value was held in
        // memory.
        mPayTimes = PreferenceUtil.get(PAY_COUNT, 0)

        PreferenceUtil.save(Constants.PAY_FLAG, true)
        mPayTimes += times

        PreferenceUtil.save(PAY_COUNT, mPayTimes)
    }

    fun UseOnce() {
        // Free uses are spent before paid ones, and when both are zero nothing changes.
        if (mFreeTimes > 0) {
            mFreeTimes--
            PreferenceUtil.save(LAST_FREE_COUNT, mFreeTimes)
        } else if (mPayTimes > 0) {
            mPayTimes--
            PreferenceUtil.save(PAY_COUNT, mPayTimes)
        }
    }

    fun hasPay(): Boolean {
        return mPayTimes > 0
    }
}
