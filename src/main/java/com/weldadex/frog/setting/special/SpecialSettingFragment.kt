/*
 * Shows two switches, one for VPN mode and one for filtering error tips, plus a back button. When
 * the view is created, each switch is first set from its stored value, read from VPNManager and
 * SettingValueHelper. Listeners are then attached that write every later change back: the VPN
 * switch goes to VPNManager and the filter switch goes to a config row saved through
 * SettingDaoHelper.
 */
package com.weldadex.frog.setting.special

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.databinding.FragmentSpecialSettingBinding
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.utils.VPNManager

class SpecialSettingFragment : CBaseFragment() {
    /**
     * Inflated once per fragment instance with the fragment's own layoutInflater, not the inflater
     * or container passed to onCreateView, so every call there returns this same root.
     */
    private val binding by lazy { FragmentSpecialSettingBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stored states are applied before the listeners are attached, so restoring them does
        // not write them back.
        binding.scVpn.isChecked = VPNManager.vpnModeStatus
        binding.scFilter.isChecked = SettingValueHelper.filterErrorTip

        // Each toggle is written straight to VPNManager.vpnModeStatus, the same property the
        // switch was initialised from.
        binding.scVpn.setOnCheckedChangeListener { buttonView, isChecked ->
            VPNManager.vpnModeStatus = isChecked
        }

        binding.scFilter.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // The switch state is saved as the string "1" when on and "0" when off, under
                // ERROR_TIP_CONFIG.
                SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.ERROR_TIP_CONFIG, "1"))
            } else {
                SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.ERROR_TIP_CONFIG, "0"))
            }
        }

        binding.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment relies only on stored settings.
         */
        fun newInstance(): SpecialSettingFragment {
            return SpecialSettingFragment()
        }
    }
}
