/*
 * Inflates activity_cash and, on creation, places CashFragment in its container, passing false as
 * replaceFragment's last argument.
 */
package com.weldadex.frog.cash

import android.os.Bundle
import com.weldadex.base.CBaseActivity
import com.weldadex.frog.R

class CashActivity : CBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_cash)

        replaceFragment(R.id.container, CashFragment.newInstance(), false)


    }
}
