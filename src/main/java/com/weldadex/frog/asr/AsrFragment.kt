/*
 * Screen for setting up a recognizer account, choosing the recognition language, and starting or
 * stopping voice input, which runs in SmallPlaneService. Tapping start passes through
 * vm.checkAccount to checkPermission. That method asks for the overlay, storage and audio
 * permissions in that order, one request at a time. The storage and audio permission results call
 * checkPermission again, so a single tap can walk the whole chain. Tapping save needs only the
 * audio permission, then sends vm.getParams() to AutoCheck, whose Handler reports the outcome. The
 * start button's label always follows SmallPlaneService.isVoiceRecording(): it is read on creation
 * and flipped whenever the service is toggled.
 */
package com.weldadex.frog.asr

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.PermissionChecker

import com.weldadex.base.CBaseFragment
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.asr.baidu.recog.AutoCheck
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.databinding.AsrFragmentBinding
import com.weldadex.frog.service.SmallPlaneService
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.toJson
import com.weldadex.widget.popup.LanguageSelect

class AsrFragment : CBaseFragment() {
    /**
     * Inflated lazily on first use. onCreateView returns its root, so the views exist before
     * onActivityCreated binds them.
     */
    private val binding by lazy { AsrFragmentBinding.inflate(layoutInflater) }
    private val vm by lazy { getViewModel(AsrVm::class.java) }

    /**
     * 外存存储权限
     */
    private val STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * 录音权限（识别音频时需要）
     */
    private val AUDIO_PERMISSIONS = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * These request codes tell onRequestPermissionsResult which flow a result belongs to: 202
     * storage and 301 audio (both from start), 401 audio from save; 101 goes with the overlay
     * settings intent.
     */
    private val PERMISSIONS_STORAGE_CODE = 202
    private val PERMISSIONS_AUDIO = 301
    private val REQUEST_PERMISSION_OVERLAY = 101
    private val SAVE_PERMISSIONS_AUDIO = 401

    companion object {
        private const val ASR_BAIDU_COURSE =
            "https://www.bilibili.com/video/BV1Jt4y1Q7ji/"

        private const val ASR_BAIDU_ACCOUNT =
            "https://ai.baidu.com/tech/speech"

        @JvmStatic
        fun newInstance() = AsrFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Only grantResults[0] is checked, so for the two-permission storage request the read result
     * is ignored. Empty arrays, as when a request is interrupted, count as a denial.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_STORAGE_CODE) {
            if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermission()
                } else {
                    ToastUtil.makeToast(R.string.common_storage_permission_deny)
                }
            } else {
                ToastUtil.makeToast(R.string.common_storage_permission_deny)
            }
        } else if (requestCode == PERMISSIONS_AUDIO) {
            if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermission()
                } else {
                    ToastUtil.makeToast(R.string.common_voice_permission_deny)
                }
            } else {
                ToastUtil.makeToast(R.string.common_voice_permission_deny)
            }
        } else if (requestCode == SAVE_PERMISSIONS_AUDIO) {
            if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkAsrAccount()
                } else {
                    ToastUtil.makeToast(R.string.common_voice_permission_deny)
                }
            } else {
                ToastUtil.makeToast(R.string.common_voice_permission_deny)
            }
        }
    }

    /**
     * The lifecycle owner and vm are bound before initData, so LiveData values it sets reach the
     * layout. initSetting re-reads the service state, so the label is correct if recording was
     * already running.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = vm

        vm.initData()
        initSetting()

        bindEvent()
    }

    private fun initSetting() {
        if (SmallPlaneService.isVoiceRecording()) {
            binding.tvStart.setText(R.string.asr_stop)
        } else {
            binding.tvStart.setText(R.string.asr_start)
        }
    }

    private fun bindEvent() {
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.tvCourse.setOnClickListener {
            val uri = Uri.parse(ASR_BAIDU_COURSE)
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: Exception) {
            }
        }

        binding.tvRegAsr.setOnClickListener {
            RouterManager.goWebWew(requireContext(), ASR_BAIDU_ACCOUNT)
        }

        // When audio is missing, the request is sent with code 401, and a grant leads on to
        // checkAsrAccount, so saving resumes without a second tap.
        binding.tvSave.setOnClickListener {
            vm.checkAccount {
                if (!checkAudioPermission()) {
                    requestPermissions(AUDIO_PERMISSIONS, SAVE_PERMISSIONS_AUDIO)
                    return@checkAccount
                }
                checkAsrAccount()
            }
        }

        // The account is sent as JSON plain text through a chooser. If no app can receive it, the
        // ActivityNotFoundException is caught and nothing happens.
        binding.tvShare.setOnClickListener {
            if (vm.account == null) {
                showToast(R.string.asr_account_empty)
                return@setOnClickListener
            }
            val str = vm.account?.toJson() ?: ""
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.menu_share))
            intent.putExtra(Intent.EXTRA_TEXT, str)
            intent.putExtra(Intent.EXTRA_TITLE, getString(R.string.menu_share))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                startActivity(
                    Intent.createChooser(
                        intent,
                        getString(R.string.menu_share)
                    )
                )
            } catch (e: ActivityNotFoundException) {
            }
        }

        // If all three permissions are held, the service is toggled at once; otherwise an
        // explanatory dialog comes first, and its action starts the request chain.
        binding.tvStart.setOnClickListener {
            vm.checkAccount {
                if (checkOverlayPermission() && checkAudioPermission() && checkStoragePermission()) {
                    checkPermission()
                } else {
                    showPermissionInfo()
                }
            }
        }

        binding.llSrcLanguage.setOnClickListener {
            // asrLanguageTypeLiveData must hold a value by the time of the tap, or the !! throws.
            // Only the source-language callback is used.
            LanguageSelect.showLanguageSingleSelect(
                requireContext(),
                LanguageType.getTranslateLanguageList(),
                vm.asrLanguageTypeLiveData.value!!,
                object : LanguageSelect.LanguageSelectListener {
                    override fun onSrcSelect(languageType: LanguageType) {
                        vm.selectAsrLanguage(languageType)
                    }

                    override fun onDstSelect(languageType: LanguageType) {
                    }
                })
        }

        binding.ivAsrEye.setOnClickListener {
            vm.asrEyeClick()
        }
    }

    /**
     * Called after the audio permission is confirmed. The no-argument Handler attaches to the
     * calling thread's looper, which is the main thread for these click and permission callbacks,
     * so the dialog and toast run on the UI thread.
     */
    private fun checkAsrAccount() {
        val autoCheck =
            AutoCheck(requireContext(), object : Handler() {
                override fun handleMessage(msg: Message) {
                    // A message with what == 100 carries the AutoCheck itself, and its error text
                    // is shown in a confirm-only dialog. Any other what value is treated as a
                    // successful save.
                    if (msg.what == 100) {
                        val autoCheck = msg.obj as AutoCheck
                        synchronized(autoCheck) {
                            val message = StringBuilder()
                            message.append(autoCheck.obtainErrorMessage())
                            activity?.let {
                                DialogUtil.showDialogOnlyConfirm(it, message.toString(), null)
                            }
                        }
                    } else {
                        showToast(R.string.asr_save_success)
                    }
                }
            }, false)
        autoCheck.checkAsr(vm.getParams())
    }

    /**
     * activity!! throws if the fragment is detached. Confirming the dialog begins the same
     * permission chain as a direct start.
     */
    private fun showPermissionInfo() {
        DialogUtil.showDialogPermission(activity!!, R.string.permission_manage_float_asr, {
            checkPermission()
        })
    }

    /**
     * Each missing permission sends one request and returns. Example: overlay is held and storage
     * is missing, so request 202 is sent; on a grant this method runs again, finds audio missing
     * and sends request 301; on that grant it reaches the toggle below.
     */
    private fun checkPermission() {
        if (!checkOverlayPermission()) {
            startActivityForResult(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + FrogApp.frogAppInstance.packageName)
                ),
                REQUEST_PERMISSION_OVERLAY
            )
            return
        }
        if (!checkStoragePermission()) {
            requestPermissions(STORAGE_PERMISSIONS, PERMISSIONS_STORAGE_CODE)
            return
        }
        if (!checkAudioPermission()) {
            requestPermissions(AUDIO_PERMISSIONS, PERMISSIONS_AUDIO)
            return
        }

        // voice_input is 2 while recording and 1 otherwise. The label is switched at once from the
        // state read here, without waiting for the service.
        if (SmallPlaneService.isVoiceRecording()) {
            binding.tvStart.setText(R.string.asr_start)
            val intent = Intent(activity, SmallPlaneService::class.java)
            intent.putExtra("voice_input", 2)
            // From API 26, startForegroundService is required to start a service that may be in
            // the background, and the service must then call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity?.startForegroundService(intent)
            } else {
                activity?.startService(intent)
            }
        } else {
            binding.tvStart.setText(R.string.asr_stop)
            val intent = Intent(activity, SmallPlaneService::class.java)
            intent.putExtra("voice_input", 1)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity?.startForegroundService(intent)
            } else {
                activity?.startService(intent)
            }
        }
    }

    private fun checkStoragePermission(): Boolean {
        // Below API 23 permissions are granted at install, and from API 29 storage is not needed.
        // Only the write permission is checked; read is requested alongside it.
        return if (Build.VERSION.SDK_INT < 23 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            true
        } else {
            (PermissionChecker.checkSelfPermission(
                requireContext(),
                STORAGE_PERMISSIONS[0]
            )
                    == PackageManager.PERMISSION_GRANTED)
        }
    }

    /**
     * Below API 23 permissions are granted at install, so no runtime check is made; only
     * RECORD_AUDIO is checked.
     */
    private fun checkAudioPermission(): Boolean {
        return if (Build.VERSION.SDK_INT < 23) {
            true
        } else {
            (PermissionChecker.checkSelfPermission(
                requireContext(),
                AUDIO_PERMISSIONS[0]
            )
                    == PackageManager.PERMISSION_GRANTED)
        }
    }

    /**
     * Drawing over other apps became a special permission at API 23 and is granted through the
     * settings screen opened in checkPermission, not through requestPermissions.
     */
    private fun checkOverlayPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= 23) {
            Settings.canDrawOverlays(context)
        } else {
            true
        }
    }
}
