/*
 * Builds the About screen, where each row starts one of three actions. Some rows navigate inside
 * the settings host by calling SettingHomeActivity. Others open web pages through RouterManager.
 * The rest launch external intents for sharing, the store listing or an email. Each external
 * launch catches ActivityNotFoundException and does nothing, so a missing handler app leaves the
 * screen unchanged.
 */
package com.weldadex.frog.setting.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.databinding.AboutFragmentBinding
import com.weldadex.frog.setting.SettingHomeActivity

class AboutFragment : CBaseFragment() {
    companion object {
        /**
         * The arguments bundle is empty; this fragment reads no arguments.
         */
        fun newInstance(): AboutFragment {
            val fragment = AboutFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Inflated once per fragment instance, so every onCreateView call on the same instance returns
     * the same root view.
     */
    private val binding by lazy {
        AboutFragmentBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    /**
     * Listeners are attached here rather than in onCreateView; they use the binding created on
     * first access.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.llHelpSetting.setOnClickListener {
            // If the host is not a SettingHomeActivity, the as? cast yields null and the click
            // does nothing.
            val activity = activity as? SettingHomeActivity
            activity?.showHelpInfoFragment()
        }
        binding.llFeedbackSetting.setOnClickListener {
            sendFeedback()
        }
        binding.llScoreSetting.setOnClickListener {
            score()
        }
        binding.llShareSetting.setOnClickListener {
            share()
        }
        binding.llPrivacy.setOnClickListener {
            RouterManager.goWebWew(
                requireContext(),
                "https://app.example/privacy.html"
            )
        }
        binding.llService.setOnClickListener {
            RouterManager.goWebWew(
                requireContext(),
                "https://app.example/service.html"
            )
        }
        binding.tvIcp.setOnClickListener {
            RouterManager.goWebWew(
                requireContext(),
                "https://beian.miit.gov.cn/"
            )
        }
    }

    /**
     * Sends the share text as text/plain through a system chooser titled with the menu_share
     * string.
     */
    private fun share() {
        val whatsAppIntent =
            Intent(Intent.ACTION_SEND)
        whatsAppIntent.type = "text/plain"
        whatsAppIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            getString(R.string.menu_share)
        )
        whatsAppIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.share_info)
        )
        whatsAppIntent.putExtra(
            Intent.EXTRA_TITLE,
            getString(R.string.menu_share)
        )
        whatsAppIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            this.startActivity(
                Intent.createChooser(
                    whatsAppIntent,
                    getString(R.string.menu_share)
                )
            )
        } catch (e: ActivityNotFoundException) {
        }
    }

    private fun score() {
        val intent =
            Intent(Intent.ACTION_VIEW)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse(
            "market://details?id=" +
                    requireContext().packageName
        )
        try {
            this.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Composes a diagnostic email whose body reads AppName=<app name>, AppVer=10.3.0,
     * Os=<SDK_INT>, Model=<device model>, one per line, with a trailing newline.
     */
    private fun sendFeedback() {
        val appName =
            getString(R.string.app_name)
        // A fixed string in code, not read from the installed package info, so it must be updated
        // by hand when the version changes.
        val appVer = "10.3.0"
        val os = Build.VERSION.SDK_INT
        val Model = Build.MODEL
        val selectorIntent =
            Intent(Intent.ACTION_SENDTO)
        selectorIntent.data = Uri.parse(
            "mailto:" + Uri.encode(
                "feedback@mail.example"
            )
        )
        val emailIntent =
            Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf("feedback@mail.example")
        )
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            "Feedback" + "_" + getString(R.string.app_name)
        )
        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            "AppName=" + appName + "\n" +
                    "AppVer=" + appVer + "\n" +
                    "Os=" + os + "\n" +
                    "Model=" + Model + "\n"
        )
        // The mailto selector limits the chooser to email handlers, while the recipients, subject
        // and body travel on the ACTION_SEND intent.
        emailIntent.selector = selectorIntent
        try {
            startActivity(
                Intent.createChooser(
                    emailIntent,
                    "Choose Email Client"
                )
            )
        } catch (e: ActivityNotFoundException) {
        }
    }
}
