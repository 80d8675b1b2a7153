/*
 * Menu screen for translation styles: a back button and two rows that ask the hosting
 * SettingHomeActivity to show the float-style or the text-style screen. The fragment holds no
 * state and leaves all navigation to the activity.
 */
package com.weldadex.frog.setting.translate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.databinding.TranslateStyleFragmentBinding
import com.weldadex.frog.setting.SettingHomeActivity

class TranslateStyleFragment : CBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): TranslateStyleFragment {
            val fragment = TranslateStyleFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding by lazy {
        TranslateStyleFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    /**
     * Because of the as? casts, the two rows do nothing under any other host activity, while back
     * still goes through the activity's onBackPressed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.llFloat.setOnClickListener {
            (activity as? SettingHomeActivity)?.showFloatStyleFragment()
        }

        binding.llText.setOnClickListener {
            (activity as? SettingHomeActivity)?.showTextStyleFragment()
        }
    }
}
