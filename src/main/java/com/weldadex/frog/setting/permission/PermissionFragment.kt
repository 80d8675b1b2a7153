/*
 * Shows two settings switches: one reflects whether the app may draw over other apps, and the
 * other stores the personalized-ad choice and passes it to GlobalSetting. The overlay switch is
 * never taken as the truth. It is re-read from Settings.canDrawOverlays when the view is created,
 * after the dialog's second callback, and on every resume, because the grant itself is changed in
 * the system settings screen.
 */
package com.weldadex.frog.setting.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.databinding.PermissionFragmentBinding
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.qq.e.comm.managers.setting.GlobalSetting

class PermissionFragment : CBaseFragment() {
    private val binding by lazy { PermissionFragmentBinding.inflate(layoutInflater) }

    companion object {
        fun newInstance(): PermissionFragment {
            return PermissionFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Overlay access is a runtime setting only from API 23, so on older versions the switch
        // always shows on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.switchFloat.isChecked = Settings.canDrawOverlays(requireContext())
        } else {
            binding.switchFloat.isChecked = true
        }

        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // The click has already toggled the switch. The dialog then either opens the system
        // overlay page or, in its second callback, sets the switch back to the real permission
        // state.
        binding.switchFloat.setOnClickListener {
            DialogUtil.showDialogPermission(activity as Context, R.string.permission_manage_float_close, {
                overlayLauncher.launch(overlayIntent)
            }) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.switchFloat.isChecked = Settings.canDrawOverlays(requireContext())
                } else {
                    binding.switchFloat.isChecked = true
                }
            }
        }

        // When nothing is stored, the switch defaults to on. The value is set before the listener
        // is attached, so loading it is not saved back.
        binding.switchAd.isChecked = PreferenceUtil.get(PreferenceKey.USER_PERSONAL_AD.key, true)
        binding.switchAd.setOnCheckedChangeListener { _, isChecked ->
            PreferenceUtil.save(PreferenceKey.USER_PERSONAL_AD.key, isChecked)
            // Each change updates the saved preference and the SDK state together.
            if (isChecked) {
                GlobalSetting.setPersonalizedState(0)
            } else {
                GlobalSetting.setPersonalizedState(1)
            }
        }
    }

    /**
     * Registering this as a property initializer means it exists before the fragment reaches
     * CREATED, as registerForActivityResult requires. On return it only shows a toast if the
     * permission is still missing, and onResume updates the switch.
     */
    private val overlayLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                ToastUtil.makeToast(R.string.request_float_error)
            }
        }
    }
    /**
     * The package URI opens this app's own entry in the overlay settings.
     */
    private val overlayIntent =
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + FrogApp.getFrogAppInstance().packageName))


    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.switchFloat.isChecked = Settings.canDrawOverlays(requireContext())
        } else {
            binding.switchFloat.isChecked = true
        }
    }
}
