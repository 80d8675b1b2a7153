/*
 * Shows the settings menu and turns each row into navigation. Every click listener casts the host
 * activity to SettingActivity and calls the matching show method, which brings up the detail
 * screen. The binding is inflated lazily and its root is returned as the fragment's view.
 * Listeners are attached in onActivityCreated, after the view exists and the activity is attached.
 */
package com.weldadex.frog.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.SettingFragmentBinding

class SettingFragment : Fragment() {
    /**
     * Inflated on first access with no parent, so the container supplies layout params on attach.
     * The same view instance serves every onCreateView call on this fragment object.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<SettingFragmentBinding>(layoutInflater, R.layout.setting_fragment, null, false)
    }

    companion object {
        @JvmStatic
        fun newInstance() = SettingFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast runs at click time. A host other than SettingActivity, or a click while
        // detached with activity null, throws.
        binding.llCommon.setOnClickListener { (activity as SettingActivity).showCommonSetting() }
        // Some rows are looked up by id instead of through binding fields. The id must exist in
        // setting_fragment as a LinearLayout, or this line throws.
        binding.root.findViewById<LinearLayout>(R.id.ll_font_color)
            .setOnClickListener { (activity as SettingActivity).showFontBgSetting() }
        binding.llDiySize.setOnClickListener { (activity as SettingActivity).showDiySize() }
        binding.llDiyFloat.setOnClickListener { (activity as SettingActivity).showFloatStyle() }
        binding.root.findViewById<LinearLayout>(R.id.ll_orientation)
            .setOnClickListener { (activity as SettingActivity).showOrientationSetting() }
        binding.root.findViewById<LinearLayout>(R.id.ll_select_mode)
            .setOnClickListener { (activity as SettingActivity).showControlSetting() }
        binding.llTime.setOnClickListener { (activity as SettingActivity).showShowTimeSetting() }
        binding.llRecord.setOnClickListener { (activity as SettingActivity).showVideoStart() }
        binding.llFast.setOnClickListener { (activity as SettingActivity).showFastMode() }
        binding.llAccessibility.setOnClickListener { (activity as SettingActivity).showAccessibility() }
        binding.llFilter.setOnClickListener { (activity as SettingActivity).showFilter() }
        binding.llAsr .setOnClickListener { (activity as SettingActivity).showAsr() }
        binding.llInput .setOnClickListener { (activity as SettingActivity).showInputMode() }
    }


}
