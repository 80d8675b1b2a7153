/*
 * Hosts one container view. onCreate puts BindFragment in it, passing false to replaceFragment.
 * showBindCourseFragment and showGlossaryFragment swap in the course list or
 * ReplaceFragment(true), each passing true instead.
 */
package com.weldadex.frog.bind

import android.os.Bundle
import com.weldadex.base.CBaseActivity
import com.weldadex.frog.R
import com.weldadex.frog.setting.replace.ReplaceFragment

class BindActivity : CBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bind_activity)
        replaceFragment(R.id.container, BindFragment.newInstance(), false)
    }

    fun showBindCourseFragment(){
        replaceFragment(R.id.container, BindCourseFragment.newInstance(), true)
    }

    fun showGlossaryFragment(){
        replaceFragment(R.id.container, ReplaceFragment.newInstance(true), true)
    }
}
