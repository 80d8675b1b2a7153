/*
 * Hosts the login screen: it sets the activity_login layout and places a new LoginFragment into
 * the container view.
 */
package com.weldadex.frog.login

import android.os.Bundle
import com.weldadex.base.CBaseActivity
import com.weldadex.frog.R

class LoginActivity : CBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        replaceFragment(R.id.container, LoginFragment.newInstance(), false)

    }


}
