/*
 * On creation, shows its layout and places a new game handle settings fragment in its container.
 */
package com.weldadex.frog.handle

import android.os.Bundle

import com.weldadex.base.CBaseActivity
import com.weldadex.frog.R

class HandleActivity : CBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.handle_activity)
        replaceFragment(R.id.container, GameHandleFragment.newInstance(), false)
    }
}
