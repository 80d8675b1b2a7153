/*
 * Lets the user choose translation and OCR platforms, save the account binding, turn image
 * translation on or off, and move the account config between devices as JSON. BindVm owns the
 * state. Its platform-list LiveData feeds two BindAdapter instances, and selections in those
 * adapters are sent back to the view model. onActivityCreated wires the views and observers before
 * it calls vm.initData(). Each onResume checks the clipboard for shared config JSON, the same
 * format that share() sends out.
 */
package com.weldadex.frog.bind

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.databinding.BindFragmentBinding
import com.weldadex.frog.splash.TipDialogFragment
import com.weldadex.frog.splash.WebActivity
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.dialog.CommonBottomTipDialog
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.toJson

class BindFragment : CBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): BindFragment {
            // The arguments Bundle is empty, so the fragment carries no launch parameters.
            return BindFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * The binding is kept for the whole fragment lifetime, so onCreateView hands back the same
     * root view every time it is called.
     */
    internal val binding by lazy { BindFragmentBinding.inflate(layoutInflater) }

    private val vm by lazy { getViewModel(BindVm::class.java) }

    /**
     * Both adapters are lazy and are first used in bindEvent. By then the listener properties
     * declared below are initialised, so the listeners are never null.
     */
    private val translateAdapter by lazy { BindAdapter(translateAdapterListener) }

    private val ocrAdapter by lazy { BindAdapter(ocrAdapterListener) }

    /**
     * Platform taps in the translate list update only the translate selection in the view model.
     */
    private val translateAdapterListener = object : BindAdapter.OnAdapterEventListener {
        override fun onPlatformSelect(item: BindPlatformTypeVhModel) {
            vm.selectTranslatePlatform(item.platformType)
        }

        // Course items are ignored on this screen.
        override fun onCourseSelect(item: BindCourseVhModel) {
        }
    }
    /**
     * Same shape as the translate listener, but it routes taps to the OCR selection.
     */
    private val ocrAdapterListener = object : BindAdapter.OnAdapterEventListener {
        override fun onPlatformSelect(item: BindPlatformTypeVhModel) {
            vm.selectOcrPlatform(item.platformType)
        }

        override fun onCourseSelect(item: BindCourseVhModel) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Binding expressions that read vm LiveData follow the view lifecycle, not the fragment
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = vm

        bindEvent()

        vm.ocrPlatformListLiveData.observe(viewLifecycleOwner) {
            ocrAdapter.setData(it)
        }
        vm.translatePlatformListLiveData.observe(viewLifecycleOwner) {
            translateAdapter.setData(it)
        }

        vm.translatePlatformDesc.observe(viewLifecycleOwner) {
            binding.tvRegTranslate.text = it
        }

        binding.tvQuestionOcr.setOnClickListener {
            CommonBottomTipDialog().apply {
                setTitle(getString(R.string.bind_account_ocr_title))
                setContent(getString(R.string.bind_account_ocr_desc))
                setConfirm(getString(R.string.common_know))
            }.show(parentFragmentManager)
        }
        binding.tvQuestionTranslate.setOnClickListener {
            CommonBottomTipDialog().apply {
                setTitle(getString(R.string.bind_translate_title))
                setContent(getString(R.string.bind_translate_title_desc))
                setConfirm(getString(R.string.common_know))
            }.show(parentFragmentManager)
        }

        // The initial state is set before the listener is attached, so restoring it does not call
        // openImageFun.
        binding.scTranslateImage.isChecked = vm.supportImageTranslate()
        binding.scTranslateImage.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // If enabling fails, the failure callback sets the switch back to false. That
                // fires this listener again with isChecked false, so openImageFun(false, ...) also
                // runs.
                vm.openImageFun(isChecked, {
                    // Callbacks can arrive after the fragment is detached, and requireContext()
                    // would throw then.
                    if (isAdded) {
                        DialogUtil.showDialogOnlyConfirm(
                            requireContext(),
                            R.string.bind_success_image,
                            null
                        )
                    }
                }, {
                    if (isAdded) {
                        DialogUtil.showDialogOnlyConfirm(requireContext(), it, null)
                        binding.scTranslateImage.isChecked = false
                    }
                })
            } else {
                // Turning the feature off needs no user feedback, so both callbacks are empty.
                vm.openImageFun(isChecked, {},{})
            }

        }

        // Data loading starts last, after every observer is registered.
        vm.initData()
    }

    override fun onResume() {
        super.onResume()
        // The clipboard check runs 500 ms later through a view post.
        binding.ivBack.postDelayed({
            getClipboardInfo()
        }, 500)
    }

    /**
     * Offers to import an account config that was shared as JSON via the clipboard.
     */
    private fun getClipboardInfo() {
        // The fragment may have been removed during the delay.
        if (!isAdded) return
        // Nothing is read from the clipboard until the privacy agreement is stored in preferences.
        if (!PreferenceUtil.get(PreferenceKey.USER_AGREE_PRIVACY.key, false)) return
        val cmb = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (cmb.hasPrimaryClip()) {
            var config: ConfigBean? = null
            try {
                // Only the first clip item's text is parsed. Parse exceptions are swallowed, and a
                // null config just means nothing is offered.
                config =
                    GsonUtil.fromJson(cmb.primaryClip?.getItemAt(0)?.text.toString(),
                        ConfigBean::class.java)
            } catch (ex: Exception) {
            }
            if (config == null) return
            // Only config version 1 is accepted. Any other version returns silently.
            if (config?.version != 1) return
            val configBean = config
            DialogUtil.showDialog(requireContext(), getString(R.string.share_account_info_accept), {
                try {
                    // After the user accepts, the clipboard is replaced with an empty plain-text
                    // clip so the same config is not offered on the next resume. A failure here
                    // does not block the save.
                    cmb.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), ""))
                } catch (ex: Exception) {
                }

                vm.saveClipInfo(configBean)
            }, null)
        }
    }

    private fun bindEvent() {
        binding.rvTranslate.adapter = translateAdapter
        binding.rvOcr.adapter = ocrAdapter

        binding.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Saving needs the privacy agreement. If it is missing, the dialog leads to showPrivacy,
        // whose agree path stores the flag and then saves. Cancelling does nothing.
        binding.tvSave.setOnClickListener {

            if (!PreferenceUtil.get(PreferenceKey.USER_AGREE_PRIVACY.key, false)) {
                DialogUtil.showDialog(
                    requireActivity(),
                    getString(R.string.permission_manage_bind_privacy),
                    {
                        showPrivacy()
                    },
                    {
                    }
                )
            } else {
                saveAction()
            }
        }

        binding.tvShare.setOnClickListener {
            share()
        }

        binding.ivTranslateEye.setOnClickListener {
            vm.translateEyeSelect()
        }

        binding.ivOcrEye.setOnClickListener {
            vm.ocrEyeSelect()
        }

        // The cast is safe-called, so the click does nothing if the host is not a BindActivity.
        binding.tvCourse.setOnClickListener {

            (activity as? BindActivity)?.showBindCourseFragment()
        }

        binding.tvRegTranslate.setOnClickListener {
            // The URL comes from the view model for the platform that is selected at click time.
            RouterManager.goWebWew(requireContext(), vm.getCurTranslateUrl())
        }

        binding.tvRegOcr.setOnClickListener {
            RouterManager.goWebWew(requireContext(), vm.getCurOcrUrl())
        }

        binding.tvTranslateImageQuestion.setOnClickListener {
            CommonBottomTipDialog().apply {
                setTitle(getString(R.string.bind_translate_image_select))
                setContent(getString(R.string.bind_translate_image_tip))
                setConfirm(getString(R.string.common_know))
            }.show(parentFragmentManager)
        }

        binding.tvGlossary.setOnClickListener {
            (activity as? BindActivity)?.showGlossaryFragment()
        }
    }

    private fun showPrivacy() {
        val dialog = TipDialogFragment.newInstance()
        dialog.setEventListener(object : TipDialogFragment.OnEventListener {
            override fun onServiceProtocolClick() {
                goWebView("https://app.example/service_protocol.html")
            }

            override fun onPrivacyProtocolClick() {
                goWebView("https://app.example/privacy_protocol.html")
            }

            // The flag is saved before saveAction runs, so later saves skip the prompt.
            override fun onAgreeClick() {
                PreferenceUtil.save(PreferenceKey.USER_AGREE_PRIVACY.key, true)
                dialog.dismiss()
                saveAction()
            }

            override fun onDisagreeClick() {
                dialog.dismiss()
            }

        })
        // The dialog is shown through the child fragment manager under the tag "tip".
        dialog.show(childFragmentManager, "tip")
    }

    private fun goWebView(url: String) {
        startActivity(Intent(requireContext(), WebActivity::class.java).apply {
            // The target page URL is passed under the extra key "web_url_link".
            putExtra("web_url_link", url)
        })
    }

    private fun saveAction() {
        // The loading indicator is shown before the save request. Both callbacks hide it, but only
        // while the fragment is still added.
        showLoading(R.string.bind_loading)
        vm.save({
            if (isAdded) {
                hideLoading()
                DialogUtil.showDialogOnlyConfirm(requireContext(), R.string.bind_success, null)
            }
        }, {
            if (isAdded) {
                hideLoading()
                // On failure, the message supplied by the view model is shown as-is.
                DialogUtil.showDialogOnlyConfirm(requireContext(), it, null)
            }

        })
    }

    private fun share() {
        // Sharing is refused with a toast unless ConfigUtil reports a successful config.
        if (!ConfigUtil.configSuccess()) {
            ToastUtil.makeToast(R.string.bind_share_error)
            return
        }
        val configBean = ConfigUtil.getConfigBean()
        // The tip text is set on the bean before it is serialised into the JSON that receivers
        // will see.
        configBean.tip = getString(R.string.share_account_info_tip)
        val json = configBean.toJson()
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.menu_share))
        // The JSON travels as plain text. When it is pasted back onto a clipboard,
        // getClipboardInfo can import it.
        intent.putExtra(Intent.EXTRA_TEXT, json)
        intent.putExtra(Intent.EXTRA_TITLE, getString(R.string.menu_share))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // If no activity can handle the chooser, the exception is swallowed and nothing happens.
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.menu_share)))
        } catch (_: ActivityNotFoundException) {
        }
    }

}
