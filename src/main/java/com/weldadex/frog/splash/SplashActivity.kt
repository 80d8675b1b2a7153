/*
 * Decides where a launch goes after the splash screen. On the first run it shows the
 * non-cancelable consent dialog, and later runs replay the stored consent answer. Either path ends
 * in showHelp, which marks the dialog as shown and runs the consent-gated setup calls only on
 * agreement. It then routes once to the guide, otherwise to the main screen or AdActivity
 * depending on Ad.showAdRule(), and finishes this activity.
 */
package com.weldadex.frog.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import com.weldadex.base.CBaseActivity
import com.weldadex.frog.R
import com.weldadex.frog.ad.Ad
import com.weldadex.frog.ad.AdActivity
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.qq.e.comm.managers.setting.GlobalSetting
import com.tencent.bugly.crashreport.CrashReport

class SplashActivity : CBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Any exception here leaves the label as laid out, and the launch flow continues. When it
        // succeeds, the label is the app name followed directly by versionName with no separator.
        try {
            val versionName = packageManager.getPackageInfo(packageName, 0).versionName
            val text: TextView = findViewById(R.id.text)
            text.text = getString(R.string.app_name) + versionName
        } catch (e: Exception) {
        }
        // showHelp saves this flag as true on either answer, so the dialog appears only until the
        // user has chosen agree or disagree once.
        if (!PreferenceUtil.get(PreferenceKey.SHOW_PRIVACY_FLAG.key, false)) {
            TipDialogFragment.newInstance().apply {
                setEventListener(object : TipDialogFragment.OnEventListener {
                    override fun onServiceProtocolClick() {
                        goWebView("https://legal.example/service.html")
                    }

                    override fun onPrivacyProtocolClick() {
                        goWebView("https://legal.example/privacy.html")
                    }

                    override fun onAgreeClick() {
                        showHelp(true)
                    }

                    override fun onDisagreeClick() {
                        showHelp()
                    }

                })
            }.show(supportFragmentManager, "tip")
        } else {
            // A user who disagreed earlier passes false here, so the gated setup stays skipped on
            // every later launch.
            showHelp(PreferenceUtil.get(PreferenceKey.USER_AGREE_PRIVACY.key, false))
        }
    }

    private fun goWebView(url: String) {
        startActivity(Intent(this, WebActivity::class.java).apply {
            putExtra("web_url_link", url)
        })
    }

    private fun showHelp(fromAgree: Boolean = false) {
        // This is saved before routing, so whatever the answer, the dialog is not shown on the
        // next launch.
        PreferenceUtil.save(PreferenceKey.SHOW_PRIVACY_FLAG.key, true)
        if (fromAgree) {
            GlobalSetting.setAgreePrivacyStrategy(true)//在同意了隐私协议之后调用
            Ad.initAdInfo(applicationContext)
            Ad.loadVideoAd()
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
        }
        if (fromAgree) {
            PreferenceUtil.save(PreferenceKey.USER_AGREE_PRIVACY.key, true)
        }
        // The flag is saved before navigating, so the guide is not shown again even if the user
        // leaves it early.
        if (!PreferenceUtil.get(PreferenceKey.USER_GUIDE.key, false)) {
            PreferenceUtil.save(PreferenceKey.USER_GUIDE.key, true)
            RouterManager.goGuide(this)
        } else {
            if (!Ad.showAdRule()) {
                Log.e("SplashActivity", "monthly member skip ad")
                RouterManager.goMain(this)
            } else {
                Log.e("SplashActivity", "normal member enjoy ad")
                startActivity(Intent(this, AdActivity::class.java))
            }
        }
        // Applies the custom transition to the screen just started, before this activity finishes.
        overridePendingTransition(R.anim.stand, R.anim.splash)
        finish()
    }


}
