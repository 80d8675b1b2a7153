/*
 * Shows a menu screen whose rows each open another screen through RouterManager, and whose back
 * icon hands control to the host activity. The binding is inflated lazily on first access, so
 * onCreateView creates it and onViewCreated attaches listeners to those same views.
 */
package com.weldadex.frog.setting.mode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.databinding.FragmentOtherModeBinding

class OtherModeFragment : CBaseFragment() {
    private val binding by lazy { FragmentOtherModeBinding.inflate(layoutInflater) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            llInputSetting.setOnClickListener {
                RouterManager.goInput(
                    requireContext()
                )
            }
            llGameHandle.setOnClickListener {
                RouterManager.goGameHandle(requireContext())
            }
            llIe.setOnClickListener {
                RouterManager.goIeFind(requireContext())
            }

            // If the fragment is detached, activity is null and the tap does nothing; otherwise
            // the host activity's back handling decides what closes.
            ivBack.setOnClickListener {
                activity?.onBackPressed()
            }
        }

    }

    companion object {
        fun newInstance(): OtherModeFragment {
            return OtherModeFragment()
        }
    }
}
