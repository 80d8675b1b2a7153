/*
 * Sets the activity layout, then places a new AsrFragment into the container view on every
 * creation. It passes false as replaceFragment's last argument.
 */
package com.weldadex.frog.asr

import android.os.Bundle

import com.weldadex.base.CBaseActivity
import com.weldadex.frog.R

class AsrActivity : CBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.asr_activity)
        replaceFragment(R.id.container, AsrFragment.newInstance(), false)
    }
}
