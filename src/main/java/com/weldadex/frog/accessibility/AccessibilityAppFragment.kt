/*
 * Builds the screen that starts and stops real-time translation through AccessTranslateService,
 * picks the translation languages and mode, and lists saved history files. Starting runs a chain:
 * the tvStart tap checks membership, then a permission dialog calls requestPermission.
 * requestPermission asks for overlay permission through overlayLauncher, whose result calls
 * requestPermission again, and then opens the accessibility settings. The button label is set from
 * AccessTranslateService.connected when the view is created, and again in each onResume from the
 * system's enabled-service list. History rows flow from vm.historyListLiveData into adapter, and
 * row taps come back through listener.
 */
package com.weldadex.frog.accessibility

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.activity.result.contract.ActivityResultContracts
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.accessibility.model.LiveContentHistoryVhModel
import com.weldadex.frog.common.ConfigFrog
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.databinding.AccessibilityAppFragmentBinding
import com.weldadex.frog.event.EventManager
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.share.ShareUtil
import com.weldadex.widget.popup.LanguageSelect
import java.io.File

class AccessibilityAppFragment : CBaseFragment() {

    companion object {
        /**
         * The Bundle is empty, so arguments is non-null but holds no keys.
         */
        fun newInstance(): AccessibilityAppFragment {
            val args = Bundle()
            val fragment = AccessibilityAppFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Inflated on first access, which is onCreateView, and kept as the one view hierarchy for this
     * fragment instance.
     */
    private val binding by lazy { AccessibilityAppFragmentBinding.inflate(layoutInflater) }
    internal val vm: AccessibilityVm by lazy { getViewModel(AccessibilityVm::class.java) }
    /**
     * Lazy, so listener, which is declared further down, has been initialised by the time
     * bindEvent first touches adapter.
     */
    private val adapter by lazy { AccessibilityAdapter(listener) }
    private val REQUEST_PERMISSION_OVERLAY = 1001

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Only RESULT_OK together with code 1001 calls requestPermission again; any other code or
     * result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_PERMISSION_OVERLAY -> {
                    requestPermission()
                }
            }
        }
    }

    /**
     * Queries AccessibilityManager rather than the connected flag, so the label matches whether
     * the user turned the service on while away in settings. It then asks vm to refresh the
     * history.
     */
    override fun onResume() {
        super.onResume()
        if (isAccessibilityServiceEnabled(requireContext())) {
            binding.tvStart.setText(R.string.float_main_app_realtime_stop)
        } else {
            binding.tvStart.setText(R.string.float_main_app_realtime_start)
        }
        vm.checkHistoryData();
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData expressions in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = vm

        if (AccessTranslateService.connected) {
            binding.tvStart.setText(R.string.float_main_app_realtime_stop)
        } else {
            binding.tvStart.setText(R.string.float_main_app_realtime_start)
        }
        binding.tvStart.setOnClickListener {
            if (!AccessTranslateService.connected) {
                // A non-member with gasCount zero or below gets the pay dialog instead. Confirming
                // calls RouterManager.goOpenHome(1), cancelling does nothing, and the return ends
                // the tap.
                if (!AppUserInfoManager.isMember() && (AppUserInfoManager.gasCount() <= 0)) {
                    DialogUtil.showDialog(
                        requireContext(),
                        FrogApp.frogAppInstance.getString(R.string.accessibility_app_pay_tip),
                        {
                            RouterManager.goOpenHome(1)
                        },
                        {
                        })
                    return@setOnClickListener
                }
                // This branch runs only while the service is not connected, so the condition holds
                // on every start attempt that passes the check above. Confirming the dialog begins
                // requestPermission.
                if (!checkOverlayPermission() || !AccessTranslateService.connected) {
                    DialogUtil.showDialogPermission(
                        activity!!,
                        R.string.permission_manage_accessibility,
                        {
                            requestPermission()
                        }
                    )
                }
            } else {
                // Stops the service by sending it an intent with "close_accessibility" set to
                // true. The label flips back to start at once, without waiting for the service.
                val intent = Intent(activity, AccessTranslateService::class.java)
                val bundle = Bundle()
                bundle.putBoolean("close_accessibility", true);
                intent.putExtras(bundle);
                activity?.startService(intent);
                binding.tvStart.setText(R.string.float_main_app_realtime_start)
            }
        }
        vm.initData()
        bindEvent();
    }

    private fun initClassroom() {
        // The banner stays visible by default, since the key defaults to true. It is hidden once
        // the close dialog below has saved false.
        if (!PreferenceUtil.get(PreferenceKey.REAL_TIME_NEW_USER_TIP.key, true)) {
            binding.llClassroom.visibility = View.GONE
        }
        binding.llClassroom.setOnClickListener {
            RouterManager.goWebWew(
                requireContext(),
                ConfigFrog.REAL_TIME_NEW_USER_LINK,
                false
            )
        }

        // The first dialog callback does nothing. The second hides the banner and saves false, so
        // later calls to initClassroom keep it hidden.
        binding.ivClose.setOnClickListener {
            DialogUtil.showDialog(
                requireContext(),
                getString(R.string.home_new_user_tip_60_title),
                getString(R.string.app_real_time_new_user_tip_60),
                getString(R.string.home_new_user_tip_60_acc),
                getString(R.string.home_new_user_tip_60_cancel),
                {},
                {
                    binding.llClassroom.visibility = View.GONE
                    PreferenceUtil.save(PreferenceKey.REAL_TIME_NEW_USER_TIP.key, false)
                }
            )
        }
    }

    /**
     * The package: URI opens the overlay settings on this app's own entry.
     */
    private val overlayIntent = Intent(
        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
        Uri.parse("package:" + FrogApp.frogAppInstance.packageName)
    )
    /**
     * Registered as a property initialiser so registration happens during construction, before the
     * fragment starts, as the Activity Result API requires. On return, a granted overlay moves the
     * chain on to the accessibility step, and a denial shows a toast. Below API 23 the callback
     * does nothing.
     */
    private val overlayLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(context)) {
                //overlay granted
                requestPermission();
            } else {
                ToastUtil.makeToast(R.string.request_float_error);
            }
        }
    }

    private fun requestPermission() {

        // After launching the overlay screen, the method returns and leaves the next step to
        // overlayLauncher's callback.
        if (!checkOverlayPermission()) {
            overlayLauncher.launch(overlayIntent)
            // Also opens the RouterManager guide over the settings screen unless
            // USER_SYSTEM_FLOAT_SHOW has been saved as true.
            if (!PreferenceUtil.get(PreferenceKey.USER_SYSTEM_FLOAT_SHOW.key, false)) {
                RouterManager.goSystemSetting(requireContext())
            }
            return
        }
        // Logs an event carrying the current appRealTimeMode, then opens the system accessibility
        // settings by action string. The guide opens too unless USER_SYSTEM_ACCESSIBILITY_SHOW is
        // true.
        if (!AccessTranslateService.connected) {
            EventManager.postEvent("实时翻译启动", SettingValueHelper.appRealTimeMode.toString())
            startActivity(Intent("android.settings.ACCESSIBILITY_SETTINGS"));
            if (!PreferenceUtil.get(PreferenceKey.USER_SYSTEM_ACCESSIBILITY_SHOW.key, false)) {
                RouterManager.goSystemAccessibilitySetting(requireContext())
            }
        }
    }

    private fun bindEvent() {
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        // Both language rows open the same selector with the same lists and current values,
        // differing only in the boolean argument. The !! makes a tap throw if either language
        // LiveData is still null.
        binding.llSrcLanguage.setOnClickListener {
            LanguageSelect.showLanguageSelect(
                requireContext(),
                LanguageType.getTranslateLanguageList(),
                vm.srcLanguage.value!!,
                LanguageType.getTranslateLanguageList(),
                vm.dstLanguage.value!!,
                true,
                object : LanguageSelect.LanguageSelectListener {
                    override fun onSrcSelect(srcLanguage: LanguageType) {
                        vm.selectAccessibilitySrc(srcLanguage)
                    }

                    override fun onDstSelect(srcLanguage: LanguageType) {
                        vm.selectAccessibilityDst(srcLanguage)
                    }
                })

        }
        binding.llDstLanguage.setOnClickListener {
            LanguageSelect.showLanguageSelect(
                requireContext(),
                LanguageType.getTranslateLanguageList(),
                vm.srcLanguage.value!!,
                LanguageType.getTranslateLanguageList(),
                vm.dstLanguage.value!!,
                false,
                object : LanguageSelect.LanguageSelectListener {
                    override fun onSrcSelect(dstLanguage: LanguageType) {
                        vm.selectAccessibilitySrc(dstLanguage)
                    }

                    override fun onDstSelect(dstLanguage: LanguageType) {
                        vm.selectAccessibilityDst(dstLanguage)
                    }
                })

        }
        binding.llFull.setOnClickListener {
            vm.setFullMode();
        }

        binding.llArea.setOnClickListener {
            vm.setAreaMode();
        }

        binding.rv.adapter = adapter;
        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        // Each emission replaces the adapter's whole list.
        vm.historyListLiveData.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        initClassroom()
    }

    /**
     * Returns true below API 23, where Settings.canDrawOverlays does not exist. If the check
     * throws, the method shows a toast and returns false.
     */
    private fun checkOverlayPermission(): Boolean {
        var isSucceed = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                isSucceed = Settings.canDrawOverlays(context)
            } catch (e: Exception) {
                showToast("浮窗权限设置跳转失败，请搜索对应手机如何设置浮窗权限～")
                isSucceed = false
            }
        }
        return isSucceed;
    }

    /**
     * Lists only services enabled with FEEDBACK_GENERIC. It reports true only when both the
     * package and the class name match AccessTranslateService in this app.
     */
    private fun isAccessibilityServiceEnabled(context: Context): Boolean {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val enabledServices: MutableList<AccessibilityServiceInfo> =
            am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC)
        for (enabledService in enabledServices) {
            val enabledServiceInfo: ServiceInfo = enabledService.resolveInfo.serviceInfo
            if (enabledServiceInfo.packageName.equals(context.packageName) && enabledServiceInfo.name.equals(
                    AccessTranslateService::class.java.name
                )
            ) return true
        }

        return false
    }

    private val listener = object : AccessibilityAdapter.OnAdapterEventListener {
        // Shares the history file through the system share sheet only if it still exists at
        // filePath; otherwise it shows a toast.
        override fun onShareClick(item: LiveContentHistoryVhModel) {
            val file = File(item.filePath);
            if (file.exists()) {
                ShareUtil.shareTextBySystem(
                    requireContext(),
                    com.weldadex.frog.utils.getString(R.string.export_live_name_title),
                    com.weldadex.frog.utils.getString(R.string.export_live_name_content),
                    file
                )
            } else {
                showToast("文件不存在～");
            }
        }

        override fun onDeleteClick(item: LiveContentHistoryVhModel) {
            // Deletion needs confirmation: the first callback passes the item's filePath to
            // vm.deleteHistoryData, and the second is null.
            DialogUtil.showDialog(
                requireContext(),
                getString(R.string.history_delete_tip),
                getString(R.string.export_live_delete_info),
                {
                    vm.deleteHistoryData(item.filePath);
                },
                null
            )
        }
    }
}
