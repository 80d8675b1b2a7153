/*
 * Settings screen for turning the translation accessibility service on or off and choosing its
 * languages and capture mode. The switch mirrors whether AccessTranslateService is connected or
 * enabled. Turning it on without overlay permission and a connected service shows a permission
 * dialog and flips the switch back off. Turning it off asks the running service to stop.
 * requestPermission runs a two-step chain: it asks for the overlay permission first, and
 * overlayLauncher's callback calls it again to reach the accessibility step. Language and mode
 * choices go straight to AccessibilityVm.
 */
package com.weldadex.frog.accessibility

import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.databinding.AccessibilityFragmentBinding
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.widget.popup.LanguageSelect

class AccessibilityFragment : CBaseFragment() {
    companion object {
        fun newInstance(): AccessibilityFragment {
            val fragment = AccessibilityFragment()

            val args = Bundle()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Compared against requestCode in onActivityResult, which ticks the switch when that request
     * returns RESULT_OK.
     */
    private val REQUEST_PERMISSION_OVERLAY = 1001

    /**
     * True only while the listener itself unchecks the switch, so the unchecked branch does not
     * treat that reset as the user turning the service off.
     */
    private var resettingSwitch = false

    val vm: AccessibilityVm by lazy { getViewModel(AccessibilityVm::class.java) }

    /**
     * Inflated lazily from the fragment's layoutInflater on first use; onCreateView returns its
     * root, so the same binding serves every later access.
     */
    private val binding: AccessibilityFragmentBinding by lazy { AccessibilityFragmentBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Opens the system overlay-permission page for this app only, selected through a package: URI
     * built from the application's package name.
     */
    @SuppressLint("InlinedApi")
    private val overlayIntent: Intent = Intent(
        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
        Uri.parse("package:${FrogApp.frogAppInstance.packageName}")
    )

    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * is created. If the user returns with the permission granted, requestPermission continues to
     * the accessibility step; otherwise a toast reports the failure.
     */
    private val overlayLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Settings.canDrawOverlays exists only from API 23, so on older versions the callback
            // does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(context)) {
                    requestPermission()
                } else {
                    ToastUtil.makeToast(R.string.request_float_error)
                }
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PERMISSION_OVERLAY) {
            binding.scOpen.isChecked = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume because the user may have changed the service in system settings
        // meanwhile. This checks the enabled-services list, not the connected flag.
        binding.scOpen.isChecked = isAccessibilityServiceEnabled(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = vm

        // Initial state comes from the service's connected flag; onResume replaces it with the
        // enabled-services check.
        binding.scOpen.isChecked = AccessTranslateService.connected
        binding.scOpen.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                // Both conditions are needed. If either is missing, the dialog's action starts
                // requestPermission and the switch is forced back off.
                if (!checkOverlayPermission()
                    || !AccessTranslateService.connected
                ) {
                    DialogUtil.showDialogPermission(
                        activity as Context,
                        R.string.permission_manage_accessibility,
                        { requestPermission() }
                    )
                    resettingSwitch = true
                    binding.scOpen.isChecked = false
                    resettingSwitch = false
                }
                // The running service reads its mode from the settings (APP_REAL_TIME_MODE), which
                // the auto/fixed choice saves; it has no app-mode switch of its own any more.
            } else {
                // Only a real user uncheck while the service is connected sends a stop request.
                // The programmatic reset above skips this because resettingSwitch is true.
                if (AccessTranslateService.connected && !resettingSwitch) {
                    // Ask the running service to shut itself down
                    val intent = Intent(activity, AccessTranslateService::class.java)
                    val bundle = Bundle()
                    bundle.putBoolean("close_accessibility", true)
                    intent.putExtras(bundle)
                    activity?.startService(intent)
                }
            }
        }

        // Runs after the switch listener is attached. The pickers below dereference srcLanguage
        // and dstLanguage with !!, so those values must be set before the rows are tapped.
        vm.initData()

        bindEvent()
    }

    private fun bindEvent() {
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.llSrcLanguage.setOnClickListener {
            // Both rows open the same picker with the same lists. The boolean (true here, false
            // for the destination row) is the only difference between them.
            LanguageSelect.showLanguageSelect(requireContext(), LanguageType.getTranslateLanguageList(), vm.srcLanguage.value!!,
            LanguageType.getTranslateLanguageList(), vm.dstLanguage.value!!, true, object : LanguageSelect.LanguageSelectListener {
                    override fun onSrcSelect(languageType: LanguageType) {
                        vm.selectAccessibilitySrc(languageType)
                    }

                    override fun onDstSelect(languageType: LanguageType) {
                        vm.selectAccessibilityDst(languageType)
                    }

                })
        }

        binding.llDstLanguage.setOnClickListener {
            LanguageSelect.showLanguageSelect(requireContext(), LanguageType.getTranslateLanguageList(), vm.srcLanguage.value!!,
                LanguageType.getTranslateLanguageList(), vm.dstLanguage.value!!, false, object : LanguageSelect.LanguageSelectListener {
                    override fun onSrcSelect(languageType: LanguageType) {
                        vm.selectAccessibilitySrc(languageType)
                    }

                    override fun onDstSelect(languageType: LanguageType) {
                        vm.selectAccessibilityDst(languageType)
                    }

                })
        }

        // The auto row selects full mode and the fixed row selects area mode.
        binding.llAuto.setOnClickListener {
            vm.setFullMode()
        }

        binding.llFixed.setOnClickListener {
            vm.setAreaMode()
        }
    }

    /**
     * Does one step per call. With overlay missing, it launches the overlay page and, while
     * USER_SYSTEM_FLOAT_SHOW is still false, also calls RouterManager.goSystemSetting. Once the
     * overlay is granted and the service is not connected, it opens accessibility settings. When
     * both are in place, it does nothing.
     */
    private fun requestPermission() {
        if (!checkOverlayPermission()) {
            overlayLauncher.launch(overlayIntent)
            if (!PreferenceUtil.get(PreferenceKey.USER_SYSTEM_FLOAT_SHOW.key, false)) {
                RouterManager.goSystemSetting(requireContext())
            }
        } else if (!AccessTranslateService.connected) {
            // Uses the raw action string of the system accessibility settings screen.
            startActivity(Intent("android.settings.ACCESSIBILITY_SETTINGS"))
            if (!PreferenceUtil.get(PreferenceKey.USER_SYSTEM_ACCESSIBILITY_SHOW.key, false)) {
                RouterManager.goSystemAccessibilitySetting(requireContext())
            }
        }
    }

    /**
     * Before API 23 the overlay permission is granted at install time, so the check reports true.
     */
    private fun checkOverlayPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context)
        }
        return true
    }

    /**
     * Scans only services registered with FEEDBACK_GENERIC and matches both package and class
     * name. An empty list yields false.
     */
    private fun isAccessibilityServiceEnabled(context: Context): Boolean {
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val runningServices = accessibilityManager
            .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC)

        for (service in runningServices) {
            val serviceInfo = service.resolveInfo.serviceInfo
            if (serviceInfo.packageName == context.packageName
                && serviceInfo.name == AccessTranslateService::class.java.name
            ) {
                return true
            }
        }

        return false
    }
}
