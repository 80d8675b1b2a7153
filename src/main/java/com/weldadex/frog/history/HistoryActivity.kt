/*
 * Hosts the history screens in one container: onCreate places the list fragment there, and
 * showDetail replaces it with a detail fragment built for the given id.
 */
package com.weldadex.frog.history

import android.os.Bundle

import com.weldadex.base.CBaseActivity
import com.weldadex.frog.R

class HistoryActivity : CBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.history_activity)
        replaceFragment(R.id.container, HistoryFragment.newInstance(), false)
    }

    fun showDetail(id: Long) {
        replaceFragment(R.id.container, HistoryDetailFragment.newInstance(id), true)
    }
}
