/*
 * Sets the accessibility layout and places an AccessibilityAppFragment into its container during
 * onCreate.
 */
package com.weldadex.frog.accessibility

import android.os.Bundle
import com.weldadex.base.CBaseActivity
import com.weldadex.frog.R
import com.weldadex.frog.common.RouterManager

class AccessibilityActivity : CBaseActivity(){
    companion object{
        /**
         * Compared with the router target string that is read from the launching intent.
         */
        const val TARGET_APP = "target_app"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.accessibility_activity)
        // setContentView must run first so that R.id.container exists when the fragment is placed.
        if (RouterManager.getTargetString(intent) == TARGET_APP){
            replaceFragment(R.id.container,AccessibilityAppFragment.newInstance(), false)
        }else{
            replaceFragment(R.id.container,AccessibilityAppFragment.newInstance(), false)
        }
    }
}
