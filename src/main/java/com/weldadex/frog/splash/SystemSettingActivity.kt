/*
 * Shows a system-setting guide screen whose tip text depends on the router target string in the
 * launching intent, and finishes when the act view is tapped.
 */
package com.weldadex.frog.splash

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.weldadex.base.cp.CpBaseActivity
import com.weldadex.frog.R
import com.weldadex.frog.common.RouterManager

class SystemSettingActivity : CpBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.system_setting_activity)

        findViewById<View>(R.id.act).setOnClickListener { finish() }
        val targetString = RouterManager.getTargetString(intent)
        // Any other target, including null, leaves the tip text from the layout unchanged.
        if (targetString == TARGET_FLOAT) {
            findViewById<TextView>(R.id.tv_tip).setText(R.string.system_setting_guide_2)
        } else if (targetString == TARGET_ACCESSIBILITY) {
            findViewById<TextView>(R.id.tv_tip).setText(R.string.system_setting_accessibility_guide)
        }
    }

    companion object {
        /**
         * Target values a caller passes through RouterManager to pick which guide text is shown.
         */
        const val TARGET_FLOAT = "target_float"
        const val TARGET_ACCESSIBILITY = "target_accessibility"
    }
}
