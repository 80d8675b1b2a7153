/*
 * Home screen that lets the user pick source and target languages, translation mode, text size and
 * an enhanced-story switch, and that starts or stops the floating SmallPlaneService. A start
 * request passes through startAction's gates in order: privacy consent, then config or login, then
 * overlay permission, then vm.startOrStop. On the start path requestPermission asks for the
 * overlay permission and then for screen capture. The two activity-result launchers resume that
 * chain when the user comes back from the system screens. The steps share state through
 * PreferenceUtil flags, TranslateModeControl, CovetTextControl and the NewHomeVm held in vm.
 * Intents sent to the service carry extras built by vm.start or vm.stop.
 */
package com.weldadex.frog.home

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionConfig
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.weldadex.base.BaseFragment
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.ad.Ad
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.body.FoodServiceImpl
import com.weldadex.frog.common.ConfigFrog
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.databinding.HomeNewFragmentBinding
import com.weldadex.frog.home.mode.MarqueeLinkType
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.service.SmallPlaneService
import com.weldadex.frog.splash.TipDialogFragment
import com.weldadex.frog.splash.WebActivity
import com.weldadex.frog.utils.CovetTextControl
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.TranslateModeControl
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.dialog.CommonBottomTipDialog
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.useUpsideDownCakeFeature
import com.weldadex.frog.utils.wx.WxHelper
import com.weldadex.components.ContentSelectInfo
import com.weldadex.widget.popup.ContentSelect
import com.weldadex.widget.popup.ContentVhModel
import com.weldadex.widget.popup.LanguageSelect

class NewHomeFragment : BaseFragment() {

    /**
     * Built on first access from the fragment's layoutInflater, so one binding object lasts as
     * long as the fragment instance, and every call to onCreateView hands back the same root.
     */
    private val binding: HomeNewFragmentBinding by lazy {
        HomeNewFragmentBinding.inflate(layoutInflater)
    }


    /**
     * Fetched once through BaseFragment.getViewModel; the click listeners, observers and launcher
     * callbacks below reach the NewHomeVm through this field.
     */
    val vm: NewHomeVm by lazy {
        getViewModel(NewHomeVm::class.java)
    }

    /**
     * The result code of the overlay settings screen is ignored and the permission is checked
     * again with Settings.canDrawOverlays. If it is now granted, requestPermission runs again and
     * moves on to the screen-capture step. Below API 23 the callback does nothing.
     */
    private val overlayLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(context)) {
                    requestPermission()
                } else {
                    ToastUtil.makeToast(R.string.request_float_error)
                }
            }
        }

    /**
     * Only RESULT_OK with non-null data counts as consent. The pair is wrapped in FoodServiceImpl
     * and stored on SmallPlaneService before the start intent is sent. A denied or cancelled
     * capture falls through silently, with no toast.
     */
    private val screenCaptureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val resultCode = it.resultCode
            val data = it.data
            if (resultCode == Activity.RESULT_OK && null != data) {
                SmallPlaneService.setFoodService(FoodServiceImpl(resultCode, data))
                vm.start {
                    val startIntent = Intent(activity, SmallPlaneService::class.java)
                    startIntent.putExtras(it)
                    // From API 26 a service started from the app that will run in the foreground
                    // goes through startForegroundService; older releases only offer startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        activity?.startForegroundService(startIntent)
                    } else {
                        activity?.startService(startIntent)
                    }
                    showInterstitialAd()
                }
            }
        }

    /**
     * The let wrapper adds nothing: the lazily inflated binding root is returned directly.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.let {
        return binding.root
    }

    /**
     * Checked on every resume rather than once, so the VPN row reflects vm.hasVpn after the user
     * returns from another screen; vm.resumeRecheck then runs its own checks.
     */
    override fun onResume() {
        super.onResume()
        binding.llVpnMode.visibility = if (vm.hasVpn()) View.VISIBLE else View.GONE
        vm.resumeRecheck()
    }

    /**
     * The binding gets this fragment as lifecycle owner and vm as its variable before vm.initData
     * runs. Both language rows use the `!!` values of srcLanguage and dstLanguage, so those
     * LiveData must be set before a click, or the click throws NullPointerException. The two
     * pickers differ only in the boolean argument: true from the source row, false from the target
     * row.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this@NewHomeFragment
        binding.vm = vm
        vm.initData()
        binding.llSrcLanguage.setOnClickListener {
            LanguageSelect.showLanguageSelect(requireContext(),
                LanguageType.getOcrLanguageList(),
                vm.srcLanguage.value!!,
                LanguageType.getTranslateLanguageList(),
                vm.dstLanguage.value!!,
                true,
                object : LanguageSelect.LanguageSelectListener {
                    override fun onSrcSelect(languageType: LanguageType) {
                        vm.selectOcrLanguage(languageType)
                    }

                    override fun onDstSelect(languageType: LanguageType) {
                        vm.selectDstLanguage(languageType)
                    }
                }
            )
        }
        binding.llDstLanguage.setOnClickListener {
            LanguageSelect.showLanguageSelect(requireContext(),
                LanguageType.getOcrLanguageList(),
                vm.srcLanguage.value!!,
                LanguageType.getTranslateLanguageList(),
                vm.dstLanguage.value!!,
                false,
                object : LanguageSelect.LanguageSelectListener {
                    override fun onSrcSelect(languageType: LanguageType) {
                        vm.selectOcrLanguage(languageType)
                    }

                    override fun onDstSelect(languageType: LanguageType) {
                        vm.selectDstLanguage(languageType)
                    }
                }
            )
        }
        binding.tvStart.setOnClickListener {
            startAction()
        }
        binding.llVpnMode.setOnClickListener {
            RouterManager.goVPNSetting(requireContext())
        }
        binding.llTts.setOnClickListener {
            RouterManager.goTTSSetting(requireContext())
        }
        binding.llStyle.setOnClickListener {
            RouterManager.goStyle(requireContext())
        }
        Ad.initInternalAd(requireActivity())
        Ad.showBannerAd2(requireActivity(), binding.flAdContainer)
        initClassroom()
        initMarquee()
        initFastFeature()

        // Each check runs on every view creation, so both the rating dialog and the purchase
        // dialog can appear in the same pass when the vm allows them.
        go5Star()
        buyRemove()
    }

    /**
     * On accept, vm.goMarket5Star is called before the market search intent is fired.
     * ActivityNotFoundException is swallowed, so on a device with no handler for the market scheme
     * nothing visible happens. Decline calls vm.reject5Star.
     */
    private fun go5Star() {
        if (vm.checkInstall5Star()) {
            DialogUtil.showDialog(requireContext(),
                getString(R.string.home_new_user_5_star),
                getString(R.string.home_new_user_5_star_content),
                getString(R.string.home_new_user_5_acc),
                getString(R.string.home_new_user_5_cancel), {
                    vm.goMarket5Star()
                    try {
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            data = Uri.parse("market://search?q=游戏翻译助手")
                        }
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }

                }, { vm.reject5Star() })
        }
    }

    /**
     * Accepting the purchase prompt routes to goOpenHome with argument 1.
     */
    private fun buyRemove() {
        if (vm.checkPayRemoveAd()) {
            DialogUtil.showDialog(requireContext(),
                getString(R.string.home_new_user_buy_tip),
                getString(R.string.home_new_user_buy_remove),
                getString(R.string.home_new_user_5_acc),
                getString(R.string.home_new_user_5_cancel), {
                    RouterManager.goOpenHome(1)
                }, { vm.reject5Star() })
        }
    }

    /**
     * The mode list is rebuilt on each click with fixed mode codes in display order 4, 5, 8, 1, 6.
     * An entry is marked when its code equals TranslateModeControl.translateMode; for example,
     * mode 8 marks the third entry. Modes outside these codes leave nothing marked.
     */
    private fun initFastFeature() {
        binding.llMode.setOnClickListener {
            val list = mutableListOf<ContentSelect.ContentSelectInfo>()
            val fullMode = ContentSelect.ContentSelectInfo()
            fullMode.title = getString(R.string.translate_setting_mode_full)
            fullMode.desc = getString(R.string.translate_setting_mode_full_desc)
            fullMode.index = 4
            fullMode.select =
                fullMode.index == TranslateModeControl.translateMode
            list.add(fullMode)

            val addMode = ContentSelect.ContentSelectInfo()
            addMode.title = getString(R.string.translate_setting_mode_story)
            addMode.desc = (getString(R.string.translate_setting_mode_story_desc))
            addMode.index = 5
            addMode.select = addMode.index == TranslateModeControl.translateMode
            list.add(addMode)

            val ocrMode = ContentSelect.ContentSelectInfo()
            ocrMode.title = getString(R.string.translate_setting_mode_auto_comic)
            ocrMode.desc = getString(R.string.translate_setting_mode_auto_comic_desc)
            ocrMode.index = 8
            ocrMode.select = ocrMode.index == TranslateModeControl.translateMode
            list.add(ocrMode)

            val normalMode = ContentSelect.ContentSelectInfo()
            normalMode.title = getString(R.string.translate_setting_mode_standard)
            normalMode.desc = getString(R.string.translate_setting_mode_standard_desc)
            normalMode.index = 1
            normalMode.select = normalMode.index == TranslateModeControl.translateMode
            list.add(normalMode)

            val jpMode = ContentSelect.ContentSelectInfo()
            jpMode.title = getString(R.string.translate_setting_mode_jp)
            jpMode.desc = getString(R.string.translate_setting_mode_jp_desc)
            jpMode.index = 6
            jpMode.select = jpMode.index == TranslateModeControl.translateMode
            list.add(jpMode)

            ContentSelect.showContentSelect(
                requireContext(),
                list,
                object : ContentVhModel.OnItemEventListener {
                    override fun onContentSelect(item: ContentVhModel) {
                        if (useUpsideDownCakeFeature()) {
                            stopSmallService()
                        }
                        // The chosen code is copied into a new components ContentSelectInfo,
                        // because vm.selectMode takes that type and not the popup widget's
                        // ContentSelectInfo.
                        vm.selectMode(ContentSelectInfo().apply { index = item.content.index })
                        if (useUpsideDownCakeFeature()) {
                            stopSmallService()
                        }
                    }

                }
            )
        }

        // Two size options with codes 1 and 2. Unlike the mode picker, the selected popup item's
        // content is passed unchanged to vm.selectCoverSize.
        binding.llTextSize.setOnClickListener {
            val list = mutableListOf<ContentSelect.ContentSelectInfo>()
            val advanceMode = ContentSelect.ContentSelectInfo()
            advanceMode.title = getString(R.string.accessibility_text_size_auto)
            advanceMode.desc = getString(R.string.accessibility_text_size_auto_desc)
            advanceMode.index = 1
            // Only an index equal to coverTextStyle is marked, so a stored value other than 1
            // or 2 leaves neither option selected.
            advanceMode.select =
                advanceMode.index == CovetTextControl.coverTextStyle
            list.add(advanceMode)

            val fixedMode = ContentSelect.ContentSelectInfo()
            fixedMode.title = getString(R.string.accessibility_text_size_fixed)
            fixedMode.desc = getString(R.string.accessibility_text_size_fixed_desc)
            fixedMode.index = 2
            fixedMode.select =
                fixedMode.index == CovetTextControl.coverTextStyle
            list.add(fixedMode)

            ContentSelect.showContentSelect(
                requireContext(),
                list,
                object : ContentVhModel.OnItemEventListener {
                    override fun onContentSelect(item: ContentVhModel) {
                        vm.selectCoverSize(item.content)
                    }

                }
            )
        }
        binding.tvEnhancedDesc.setOnClickListener {
            // An informational bottom dialog with a single confirm button, shown through
            // parentFragmentManager.
            val dialog = CommonBottomTipDialog()
            dialog.setTitle(getString(R.string.story_enhanced_detail_title))
            dialog.setContent(getString(R.string.story_enhanced_detail_desc))
            dialog.setConfirm(getString(R.string.common_know))
            dialog.show(parentFragmentManager)
        }
        // The saved state is assigned before the listener is attached, so setting the initial
        // value neither stops the service nor writes the setting back. A user toggle stops the
        // service first and then stores the new value.
        binding.scEnhanced.isChecked = TranslateModeControl.isStoreEnhancedMode()
        binding.scEnhanced.setOnCheckedChangeListener { _, isChecked ->
            stopSmallService()
            TranslateModeControl.setStoreEnhancedMode(isChecked)
        }
    }

    /**
     * The classroom row stays visible while NEW_USER_TIP_60 is unset or true, the default. Only
     * the dialog's second callback hides it and stores false, which keeps it hidden on later
     * visits; the first callback is empty and leaves the row in place.
     */
    private fun initClassroom() {
        if (!PreferenceUtil.get(PreferenceKey.NEW_USER_TIP_60.key, true)) {
            binding.llClassroom.visibility = View.GONE
        }
        binding.llClassroom.setOnClickListener {
            RouterManager.goWebWew(requireContext(), ConfigFrog.NEW_USER_LINK, false)
        }
        binding.ivClose.setOnClickListener {
            DialogUtil.showDialog(requireContext(),
                getString(R.string.home_new_user_tip_60_title),
                getString(R.string.home_new_user_tip_60_content),
                getString(R.string.home_new_user_tip_60_acc),
                getString(R.string.home_new_user_tip_60_cancel), {

                }, {
                    binding.llClassroom.visibility = View.GONE
                    PreferenceUtil.save(PreferenceKey.NEW_USER_TIP_60.key, false)
                })
        }
    }

    /**
     * Each unmet condition shows a dialog and returns, so at most one gate is reported per tap.
     * The config gate blocks only when config has failed and no user is logged in; its dialog
     * routes to goMain with argument 2. After all gates pass, vm.startOrStop picks the branch: the
     * first callback begins the permission and capture chain, the second shows the interstitial
     * and stops the service.
     */
    private fun startAction() {
        if (!PreferenceUtil.get(PreferenceKey.USER_AGREE_PRIVACY.key, false)) {
            DialogUtil.showDialog(requireActivity(),
                getString(R.string.permission_manage_privacy),
                {
                    showPrivacy()
                }, {
                })
            return
        }
        if (!ConfigUtil.configSuccess() && !AppUserInfoManager.isLogin()) {
            DialogUtil.showDialog(requireActivity(), getString(R.string.home_start_tip), {
                RouterManager.goMain(requireContext(), 2)
            }, {
            })
            return
        }
        if (!vm.checkOverlayPermission()) {
            DialogUtil.showDialogPermission(
                activity as Context,
                R.string.permission_manage_float_translate,
                {
                    requestPermission()
                }
            )
            return
        }
        vm.startOrStop({
            requestPermission()
        }, {
            showInterstitialAd()
            stopSmallService()
        })
    }

    /**
     * The stop request goes through plain startService, with the extras built by vm.stop, to the
     * SmallPlaneService class.
     */
    private fun stopSmallService() {
        vm.stop {
            val startIntent = Intent(activity, SmallPlaneService::class.java)
            startIntent.putExtras(it)
            activity?.startService(startIntent)
        }
    }

    private fun showInterstitialAd() {
        Ad.showInterstitialAd()
    }

    /**
     * The marquee row is made visible only for non-empty content, and this observer never hides it
     * again. Focus is requested so the TextView can start marquee scrolling.
     */
    private fun initMarquee() {
        vm.marqueeLiveData.observe(viewLifecycleOwner) {
            if (it.content.isNotEmpty()) {
                binding.llMarquee.visibility = View.VISIBLE
                binding.tvMarquee.text = it.content
                binding.tvMarquee.requestFocus()
            }
        }
        // When no marquee value has arrived, the click does nothing. Only INNER_H5 links open in
        // the in-app web view; any other type shows a toast.
        binding.tvMarquee.setOnClickListener {
            val data = vm.marqueeLiveData.value ?: return@setOnClickListener
            if (data.type == MarqueeLinkType.INNER_H5) {
                RouterManager.goWebWew(requireContext(), data.router, false)
            } else {
                ToastUtil.makeToast(R.string.home_marquee_need_update)
            }
        }
    }

    private fun requestPermission() {
        //判断应用是否有悬浮窗权限，如果没有则申请权限
        if (!vm.checkOverlayPermission()) {
            // Settings open through overlayLauncher, and the method returns here;
            // overlayLauncher's callback calls back in when the user returns.
            // USER_SYSTEM_FLOAT_SHOW is set to true only once the overlay check passes, so
            // goSystemSetting repeats on every attempt until the permission is granted.
            overlayLauncher.launch(vm.overlayIntent)
            if (!PreferenceUtil.get(PreferenceKey.USER_SYSTEM_FLOAT_SHOW.key, false)) {
                //第一次显示厂商信息设置
                RouterManager.goSystemSetting(requireContext())
            }
            return
        } else {
            PreferenceUtil.save(PreferenceKey.USER_SYSTEM_FLOAT_SHOW.key, true)
        }

        // When vm.checkMediaPermission is true, the method ends without starting anything. If a
        // capture session is already running, the service is started with vm.start extras and no
        // new capture consent is asked.
        if (!vm.checkMediaPermission()) {
            if (SmallPlaneService.isFoodServiceRunning()) {
                XLog.e("FoodServiceRunning")
                vm.start {
                    val startIntent = Intent(activity, SmallPlaneService::class.java)
                    startIntent.putExtras(it)
                    activity?.startService(startIntent)
                    showInterstitialAd()
                }
            } else {
                try { //start projection
                    // The capture intent depends on the device. With useUpsideDownCakeFeature()
                    // true, the user picks what to share. Above API 34 without the feature, the
                    // default display is requested. Otherwise the plain intent is used, which
                    // includes API 34 itself when the feature is off. Any exception while building
                    // or launching shows a toast.
                    if (useUpsideDownCakeFeature()) {
                        XLog.e("single mode")
                        val mediaProjectionManager =
                            requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                        screenCaptureLauncher.launch(
                            mediaProjectionManager.createScreenCaptureIntent(
                                MediaProjectionConfig.createConfigForUserChoice()
                            )
                        )
                    } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        XLog.e("fixed mode")
                        val mediaProjectionManager =
                            requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                        screenCaptureLauncher.launch(
                            mediaProjectionManager.createScreenCaptureIntent(
                                MediaProjectionConfig.createConfigForDefaultDisplay()
                            )
                        )
                    } else {
                        XLog.e("old mode")
                        val mediaProjectionManager =
                            requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                        screenCaptureLauncher.launch(mediaProjectionManager.createScreenCaptureIntent())
                    }
                } catch (e: Exception) {
                    ToastUtil.makeToast(R.string.request_screen_error)
                }
            }
        }
    }

    /**
     * The link goes to WebActivity under the extra key "web_url_link".
     */
    private fun goWebView(url: String) {
        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("web_url_link", url)
        startActivity(intent)
    }

    /**
     * The consent dialog is shown in childFragmentManager under the tag "tip". Disagree only
     * dismisses it, so the next start tap shows the privacy gate again.
     */
    private fun showPrivacy() {
        val fragment = TipDialogFragment.newInstance()
        fragment.setEventListener(object : TipDialogFragment.OnEventListener {
            override fun onServiceProtocolClick() {
                goWebView("https://app-docs.example/terms.html")
            }

            override fun onPrivacyProtocolClick() {
                goWebView("https://app-docs.example/privacy.html")
            }

            // Agreement is saved before startAction runs again; in the other order, startAction
            // would stop at the privacy gate and reopen this dialog. WxHelper.initData is first
            // run here with the application instance and ConfigFrog.WX_APP_ID.
            override fun onAgreeClick() {
                WxHelper.initData(FrogApp.frogAppInstance, ConfigFrog.WX_APP_ID)
                PreferenceUtil.save(PreferenceKey.USER_AGREE_PRIVACY.key, true)
                startAction()
                fragment.dismiss()
            }

            override fun onDisagreeClick() {
                fragment.dismiss()
            }

        })
        fragment.show(childFragmentManager, "tip")
    }

    companion object {

        /**
         * Returns a fresh fragment whose arguments are an empty Bundle.
         */
        @JvmStatic
        fun newInstance(): NewHomeFragment {
            return NewHomeFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }
}
