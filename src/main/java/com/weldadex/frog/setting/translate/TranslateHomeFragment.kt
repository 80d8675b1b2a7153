/*
 * Shows the translation settings home screen: a label naming the current translate mode, plus rows
 * that each ask the host activity to open a settings sub-screen. The view binding is created
 * lazily once per fragment and its root is returned as the fragment view. Once the activity
 * exists, the fragment fills the mode label from TranslateModeControl and then wires the click
 * listeners. Navigation only happens when the host is SettingHomeActivity.
 */
package com.weldadex.frog.setting.translate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.SettingTranslateHomeFragmentBinding
import com.weldadex.frog.setting.SettingHomeActivity
import com.weldadex.frog.utils.TranslateModeControl

class TranslateHomeFragment : CBaseFragment() {
    /**
     * Inflated on first access with the fragment's own layoutInflater, so every onCreateView call
     * returns this same root.
     */
    private val binding by lazy { SettingTranslateHomeFragmentBinding.inflate(layoutInflater) }

    companion object {
        fun newInstance(): TranslateHomeFragment {
            val fragment = TranslateHomeFragment()
            // Arguments are an empty Bundle; nothing here reads them.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initSetting()

        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // The as? cast yields null for any other host activity, so the click is silently ignored
        // instead of throwing.
        binding.llMode.setOnClickListener {
            (activity as? SettingHomeActivity)?.showModeFragment()
        }

        binding.llAccount.setOnClickListener {
            (activity as? SettingHomeActivity)?.showAccountOrderFragment()
        }

        binding.llContent.setOnClickListener {
            (activity as? SettingHomeActivity)?.showContentFragment()
        }

        binding.llResult.setOnClickListener {
            (activity as? SettingHomeActivity)?.showResultFragment()
        }

        binding.llStyle.setOnClickListener {
            (activity as? SettingHomeActivity)?.showStyleFragment()
        }

        binding.llTts.setOnClickListener {
            (activity as? SettingHomeActivity)?.showTTSFragment()
        }
    }

    /**
     * Called only from onActivityCreated, so the label shows the mode as it was at that moment.
     */
    private fun initSetting() {
        // Any value not matched below, including unknown modes, falls back to the standard-mode
        // label.
        when (TranslateModeControl.translateMode) {
            TranslateModeControl.STANDARD_MODE -> binding.tvMode.setText(R.string.translate_setting_mode_standard)
            TranslateModeControl.FAST_MODE -> binding.tvMode.setText(R.string.translate_setting_mode_fast)
            TranslateModeControl.DOUBLE_FLOAT_MODE -> binding.tvMode.setText(R.string.translate_setting_mode_double)
            TranslateModeControl.FULL_SCREEN_MODE -> binding.tvMode.setText(R.string.translate_setting_mode_full)
            TranslateModeControl.STORY_MODE -> binding.tvMode.setText(R.string.translate_setting_mode_story)
            TranslateModeControl.JP_COMIC -> binding.tvMode.setText(R.string.translate_setting_mode_jp)
            TranslateModeControl.AUTO_COMIC -> binding.tvMode.setText(R.string.translate_setting_mode_auto_comic)
            else -> binding.tvMode.setText(R.string.translate_setting_mode_standard)
        }

    }
}
