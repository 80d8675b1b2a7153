package com.weldadex.frog.input

import android.os.Bundle

import com.weldadex.base.CBaseActivity
import com.weldadex.frog.R
import com.weldadex.frog.setting.InputModeFragment

class InputActivity : CBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.input_activity)
        replaceFragment(R.id.container, InputModeFragment.newInstance(), false)
    }
}
