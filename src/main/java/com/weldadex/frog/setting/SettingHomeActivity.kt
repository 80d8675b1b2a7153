/*
 * Hosts every settings screen in the single R.id.container view, swapping one fragment at a time
 * through replaceFragment from CBaseActivity. On first creation, onCreate reads a target string
 * from the launching intent via RouterManager and places the matching screen, passing false as the
 * third argument. The public show methods are called by the hosted fragments, for example
 * AboutFragment casting its activity, and pass true instead. onActivityResult hands each result on
 * to the fragments currently held by the fragment manager.
 */
package com.weldadex.frog.setting

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.weldadex.base.CBaseActivity
import com.weldadex.frog.R
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.setting.about.AboutFragment
import com.weldadex.frog.setting.about.HelpInfoFragment
import com.weldadex.frog.setting.account.AccountOrderFragment
import com.weldadex.frog.setting.export.ExportFragment
import com.weldadex.frog.setting.filter.FilterFragment
import com.weldadex.frog.setting.mode.OtherModeFragment
import com.weldadex.frog.setting.more.MoreFragment
import com.weldadex.frog.setting.permission.PermissionFragment
import com.weldadex.frog.setting.special.SpecialSettingFragment
import com.weldadex.frog.setting.translate.TranslateContentFragment
import com.weldadex.frog.setting.translate.TranslateHomeFragment
import com.weldadex.frog.setting.translate.TranslateModeFragment
import com.weldadex.frog.setting.translate.TranslateResultFragment
import com.weldadex.frog.setting.translate.TranslateStyleFloatDizFragment
import com.weldadex.frog.setting.translate.TranslateStyleFloatFragment
import com.weldadex.frog.setting.translate.TranslateStyleFragment
import com.weldadex.frog.setting.translate.TranslateStyleTextFragment
import com.weldadex.frog.setting.tts.TTSFragment
import com.weldadex.frog.setting.video.VideoFragment

/**
 * 设置页面
 */
class SettingHomeActivity :
    CBaseActivity() {
    /**
     * Target keys that onCreate compares against the intent's target string; the match is an
     * exact, case-sensitive string comparison, so TARGET_SP_MODE matches only its mixed-case
     * value.
     */
    companion object {
        const val TARGET_STYLE = "target_style"

        const val TARGET_HOME = "target_home"

        const val TARGET_HELP = "target_help"

        const val TARGET_ABOUT = "target_about"

        const val TARGET_SP_MODE =
            "target_SP_MODE"

        const val TARGET_MORE = "target_more"

        /**
         * Mapped in onCreate to SpecialSettingFragment, the same screen that showSpecialFragment
         * opens.
         */
        const val TARGET_VPN = "target_vpn"

        const val TARGET_TTS = "target_tts"
    }

    /**
     * The target is read from the launching intent on the first onCreate only; when the activity
     * is recreated, the restored fragments are kept.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_home_activity)

        // May be null; the let block below is then skipped and no fragment is placed, leaving the
        // container as the layout defines it.
        val target =
            RouterManager.getTargetString(
                intent
            )
        if (savedInstanceState == null) target?.let {
            // A target that matches none of these branches also adds no fragment, since the when
            // has no else branch.
            when (target) {
                // Creates the same screen as showStyleFragment; the two differ only in the false
                // flag passed here.
                TARGET_STYLE -> replaceFragment(
                    R.id.container,
                    TranslateStyleFragment.newInstance(),
                    false
                )
                TARGET_HOME -> replaceFragment(
                    R.id.container,
                    TranslateHomeFragment.newInstance(),
                    false
                )
                TARGET_HELP -> replaceFragment(
                    R.id.container,
                    HelpInfoFragment.newInstance(),
                    false
                )
                TARGET_ABOUT -> replaceFragment(
                    R.id.container,
                    AboutFragment.newInstance(),
                    false
                )
                TARGET_VPN -> replaceFragment(
                    R.id.container,
                    SpecialSettingFragment.newInstance(),
                    false
                )
                TARGET_SP_MODE -> replaceFragment(
                    R.id.container,
                    OtherModeFragment.newInstance(),
                    false
                )
                TARGET_TTS -> replaceFragment(
                    R.id.container,
                    TTSFragment.newInstance(),
                    false
                )
                TARGET_MORE -> replaceFragment(
                    R.id.container,
                    MoreFragment.newInstance(),
                    false
                )
            }
        }
    }

    /**
     * Each show method builds a new fragment instance, so calling one twice in a row places two
     * separate copies of that screen.
     */
    fun showModeFragment() {
        replaceFragment(
            R.id.container,
            TranslateModeFragment.newInstance(),
            true
        )
    }

    fun showContentFragment() {
        replaceFragment(
            R.id.container,
            TranslateContentFragment.newInstance(),
            true
        )
    }

    fun showResultFragment() {
        replaceFragment(
            R.id.container,
            TranslateResultFragment.newInstance(),
            true
        )
    }

    fun showStyleFragment() {
        replaceFragment(
            R.id.container,
            TranslateStyleFragment.newInstance(),
            true
        )
    }

    fun showTextStyleFragment() {
        replaceFragment(
            R.id.container,
            TranslateStyleTextFragment
                .newInstance(),
            true
        )
    }

    fun showFloatStyleFragment() {
        replaceFragment(
            R.id.container,
            TranslateStyleFloatFragment
                .newInstance(),
            true
        )
    }

    fun showFloatStyleDizFragment() {
        replaceFragment(
            R.id.container,
            TranslateStyleFloatDizFragment
                .newInstance(),
            true
        )
    }

    fun showFilterFragment() {
        replaceFragment(
            R.id.container,
            FilterFragment.newInstance(),
            true
        )
    }

    fun showVideoFragment() {
        replaceFragment(
            R.id.container,
            VideoFragment.newInstance(),
            true
        )
    }

    /**
     * Reached from AboutFragment's help row as well as from the TARGET_HELP launch path in
     * onCreate.
     */
    fun showHelpInfoFragment() {
        replaceFragment(
            R.id.container,
            HelpInfoFragment.newInstance(),
            true
        )
    }

    fun showAccountOrderFragment() {
        replaceFragment(
            R.id.container,
            AccountOrderFragment
                .newInstance(),
            true
        )
    }

    fun showExportFragment() {
        replaceFragment(
            R.id.container,
            ExportFragment.newInstance(),
            true
        )
    }

    fun showPermissionFragment() {
        replaceFragment(
            R.id.container,
            PermissionFragment.newInstance(),
            true
        )
    }

    fun showSpecialFragment() {
        replaceFragment(
            R.id.container,
            SpecialSettingFragment
                .newInstance(),
            true
        )
    }

    /**
     * Opens the same TTSFragment that the TARGET_TTS launch path places, but with the true flag.
     */
    fun showTTSFragment() {
        replaceFragment(
            R.id.container,
            TTSFragment.newInstance(),
            true
        )
    }

    /**
     * Forwards every result to the fragments so that each screen can react to activities it
     * started through the host.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Super runs first, so the base activity's handling happens before any fragment sees the
        // result.
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        // supportFragmentManager.fragments lists only fragments attached directly to this
        // activity's manager; child fragments nested inside them are not reached here.
        supportFragmentManager.fragments.forEach {
            // Fragments in the list that are not currently added are skipped and receive nothing.
            if (it.isAdded) {
                it.onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
            }
        }
    }
}
