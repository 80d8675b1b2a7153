/*
 * Hosts a new DiySizeFragment in R.id.container through replaceFragment when the activity is
 * created.
 */
package com.weldadex.frog.diy

import android.os.Bundle
import com.weldadex.base.CBaseActivity
import com.weldadex.frog.R

class DiySizeActivity : CBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diy_size)
        replaceFragment(R.id.container, DiySizeFragment.newInstance(), false)
    }
}
