/*
 * Combines three boolean flags stored through PreferenceUtil into one cached value that isSubs()
 * returns; setSubs writes each flag separately.
 */
package com.weldadex.frog.utils

import com.weldadex.frog.utils.preference.PreferenceUtil

object SubsManager {

    private var SUBS_WEEK = "subs_week"

    private var SUBS_MONTH = "subs_month"

    private var SUBS_MONTH_6 = "subs_month6"

    /**
     * Computed once on first use of the object: true if any stored flag is true, e.g. false, true,
     * false gives true.
     */
    private var isSubs: Boolean = PreferenceUtil.get(SUBS_WEEK, false) or PreferenceUtil.get(SUBS_MONTH, false) or PreferenceUtil.get(SUBS_MONTH_6, false)

    private fun setSubs(isSubs: Boolean) {
        this.isSubs = isSubs
    }

    fun isSubs(): Boolean {
        return isSubs
    }

    /**
     * Each argument is saved under its own key.
     */
    fun setSubs(week: Boolean, month: Boolean, month6: Boolean) {
         PreferenceUtil.save(SUBS_WEEK, week)
         PreferenceUtil.save(SUBS_MONTH, month)
         PreferenceUtil.save(SUBS_MONTH_6, month6)
    }
}
