/*
 * Hosts the guide by setting the activity layout and placing a new GuideFragment in its fragment
 * container.
 */
package com.weldadex.frog.splash

import android.os.Bundle
import com.weldadex.base.CBaseActivity
import com.weldadex.frog.R

class GuideActivity : CBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.guide_activity)
        replaceFragment(R.id.fragment_container, GuideFragment.newInstance(), false)
    }
}
