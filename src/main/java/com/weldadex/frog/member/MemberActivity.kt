/*
 * Hosts the member platform screen by setting the activity layout and placing a new
 * MemberSourceFragment into its container view.
 */
package com.weldadex.frog.member

import android.os.Bundle
import com.weldadex.base.CBaseActivity
import com.weldadex.frog.R

class MemberActivity : CBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.member_activity)
        replaceFragment(R.id.container, MemberSourceFragment.newInstance(), false)
    }
}
