/*
 * Hosts every settings screen in one fragment_container. On first creation it shows
 * SettingFragment as the menu, and each show method swaps a detail fragment into the same
 * container, recorded on the back stack so that Back returns to the menu. The menu fragment calls
 * these public methods from its row click listeners, so this activity must stay that fragment's
 * host. showDiySize is the exception: it opens DiySizeActivity instead of a fragment.
 */
package com.weldadex.frog.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.ActivitySettingBinding
import com.weldadex.frog.diy.DiySizeActivity

class SettingActivity : AppCompatActivity() {
    lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        val toolbar = this.findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        toolbar.setTitle(R.string.menu_setting)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.menu_setting)
        }
        // Runs only on a fresh start. After recreation the fragment manager restores the earlier
        // fragments, and replacing again would drop a restored detail screen. The menu is added
        // without a back stack entry, so Back from the menu finishes the activity.
        if (savedInstanceState == null) {
            replaceFragment(R.id.fragment_container, SettingFragment.newInstance(), false)
        }
    }

    /**
     * Up acts like Back: it pops to the menu if a detail screen is shown, and otherwise closes the
     * activity. Returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Replaces whatever occupies containerID. When isAddToBackStack is true the transaction is
     * recorded under no name, so popping it brings back the previous fragment. commit is
     * asynchronous, so the swap happens on a later main-thread pass.
     */
    private fun replaceFragment(containerID: Int, fragment: Fragment, isAddToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        if (isAddToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.replace(containerID, fragment).commit()
    }

    fun showCommonSetting() {
        replaceFragment(R.id.fragment_container, CommonFragment.newInstance(), true)
    }

    fun showFontBgSetting() {
        replaceFragment(R.id.fragment_container, FontBGFragment.newInstance(), true)
    }

    fun showOrientationSetting() {
        replaceFragment(R.id.fragment_container, OrientationFragment.newInstance(), true)
    }

    fun showControlSetting() {
        replaceFragment(R.id.fragment_container, ControlFragment.newInstance(), true)
    }

    fun showShowTimeSetting() {
        replaceFragment(R.id.fragment_container, ShowTimeFragment.newInstance(), true)
    }

    fun showVideoStart() {
        replaceFragment(R.id.fragment_container, VideoFragment.newInstance(), true)
    }

    fun showFastMode() {
        replaceFragment(R.id.fragment_container, FastModeFragment.newInstance(), true)
    }

    fun showFloatStyle() {
        replaceFragment(R.id.fragment_container, FloatStyleFragment.newInstance(), true)
    }

    fun showAccessibility() {
        replaceFragment(R.id.fragment_container, AccessibilityFragment.newInstance(), true)
    }

    fun showAsr() {
        replaceFragment(R.id.fragment_container, AsrFragment.newInstance(), true)
    }

    /**
     * Launches a separate activity and leaves the fragment container and back stack as they are.
     */
    fun showDiySize() {
        startActivity(Intent(this, DiySizeActivity::class.java))
    }

    fun showFilter() {
        replaceFragment(R.id.fragment_container, FtAndRpFragment.newInstance(), true)
    }

    fun showInputMode() {
        replaceFragment(R.id.fragment_container, InputModeFragment.newInstance(), true)
    }
}
