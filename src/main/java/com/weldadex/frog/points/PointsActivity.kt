/*
 * Hosts the points screens in one container. At launch, the intent's router target chooses the
 * task fragment or the points tabs, and neither is added to the back stack.
 */
package com.weldadex.frog.points

import android.os.Bundle

import com.weldadex.base.CBaseActivity
import com.weldadex.frog.R
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.points.task.TaskFragment

class PointsActivity : CBaseActivity() {
    companion object {
        const val POINT_TASK = "target_point_task"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.points_activity)
        if(RouterManager.getTargetString(intent) == POINT_TASK) {
            replaceFragment(R.id.container, TaskFragment.newInstance(), false)
        } else {
            replaceFragment(R.id.container, PointsFragment.newInstance(), false)
        }

    }

    /**
     * Puts a new points tabs fragment on the back stack, so back returns to whatever was shown
     * before.
     */
    fun showFriendFragment() {
        replaceFragment(R.id.container, PointsFragment.newInstance(), true)
    }
}
