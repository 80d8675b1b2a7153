/*
 * Lets the user enter, load, save and share a speech-recognition account and pick a source
 * language, then start or stop voice recording in SmallPlaneService. When the activity is created,
 * initSetting reads the stored language index and account through SettingDaoHelper on an io thread
 * and fills the spinner and the three text fields on the main thread. onResume may then overwrite
 * the account with JSON found on the clipboard. The start button runs checkAccount and then
 * checkPermission, which walks the overlay, storage and audio permissions in that order and
 * re-enters from the result callbacks until all pass. The shared account field feeds sharing,
 * saving and getParams.
 */
package com.weldadex.frog.setting

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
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
import android.widget.AdapterView
import androidx.core.content.PermissionChecker
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.asr.baidu.recog.AutoCheck
import com.weldadex.frog.databinding.FragmentAsrBinding
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.service.SmallPlaneService
import com.weldadex.frog.splash.WebActivity
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.safeToInt
import com.weldadex.frog.utils.toJson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AsrFragment : Fragment() {

    /**
     * Holds the last account parsed from storage or the clipboard, or built on save. It stays null
     * until one of those succeeds, and sharing is refused while it is null. Its values, not the
     * text fields, feed getParams.
     */
    internal var account: AsrAccountInfo? = null
    /**
     * Holds the two config subscriptions from initSetting, so onDestroyView can clear them and
     * stop their callbacks from writing into the binding after the view is gone.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * These request codes let onRequestPermissionsResult and onActivityResult tell which step of
     * checkPermission has answered.
     */
    private val PERMISSIONS_STORAGE_CODE = 202
    private val PERMISSIONS_AUDIO = 301

    private val REQUEST_PERMISSION_OVERLAY = 101

    /**
     * The whole array is requested, but the check function tests only index 0.
     */
    private val STORAGE_PERMISSIONS =
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    private val AUDIO_PERMISSIONS =
            arrayOf(Manifest.permission.RECORD_AUDIO)

    /**
     * The layout is inflated once per fragment instance with no parent, so every onCreateView call
     * for this instance returns the same view tree.
     */
    internal val binding : FragmentAsrBinding by lazy {
        DataBindingUtil.inflate<FragmentAsrBinding>(layoutInflater, R.layout.fragment_asr, null, false)
    }

    /**
     * Serialized with toJson and parsed with GsonUtil for storage, clipboard import and sharing.
     * Its fields are shown in the form only when platform equals PLATFORM_BAIDU.
     */
    class AsrAccountInfo(var appid: String = "", var appKey: String = "", var appSecret: String = "", var platform: String = "")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        return binding.root
    }

    /**
     * Only grantResults[0] is inspected. On a grant, checkPermission runs again so the chain moves
     * on to the next missing permission; on a refusal, a toast is shown and the chain stops.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_STORAGE_CODE) {
            if (permissions.isNotEmpty() && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkPermission()
            } else {
                ToastUtil.makeToast("申请存储权限失败，请重新重试～")
            }
        } else if (requestCode == PERMISSIONS_AUDIO) {
            if (permissions.isNotEmpty() && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkPermission()
            } else {
                ToastUtil.makeToast("申请录音权限失败，请重新重试～")
            }
        }
    }

    /**
     * resultCode is ignored, and the overlay permission is read again directly. Any other request
     * code also lands in the failure toast branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PERMISSION_OVERLAY && checkOverlayPermission()) {
            checkPermission()
        } else {
            ToastUtil.makeToast("申请浮窗权限失败，请重新重试～")
        }
    }

    /**
     * initSetting only subscribes here. Its results arrive later on the main thread, after
     * bindEvent has installed the spinner listener, so a restored selection can pass through
     * onItemSelected.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initSetting()
        bindEvent()
    }

    override fun onResume() {
        super.onResume()
        // The button label is set from the service state on every resume, so it matches whether
        // recording is currently running.
        binding.tvShare.postDelayed({ getClipboardInfo() }, 500)
        if (SmallPlaneService.isVoiceRecording()) {
            binding.start.text = "关闭语音识别"
        } else {
            binding.start.text = "启动语音识别"
        }
    }

    /**
     * Any clipboard text that parses as AsrAccountInfo replaces account, even when its platform is
     * not PLATFORM_BAIDU. The fields are filled only for PLATFORM_BAIDU. A parse failure is
     * swallowed and leaves account unchanged.
     */
    private fun getClipboardInfo() {
        val currentActivity = activity ?: return
        if (currentActivity.isFinishing) {
            return
        }

        val cm = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // 检查返回的剪贴板是否有数据
        if (!cm.hasPrimaryClip()) {
            return
        }

        var info: AsrAccountInfo? = null
        try {
            val data = cm.primaryClip
            // Only the first clip item is read.
            val upLoadText = data?.getItemAt(0)?.text.toString()

            // 剪贴板数据解析成账号信息
            info = GsonUtil.fromJson(upLoadText, AsrAccountInfo::class.java)
        } catch (e: Exception) {
        }

        if (info != null) {
            account = info
            account?.let {
                if (it.platform == PLATFORM_BAIDU) {
                    binding.asrAppid.setText(it.appid)
                    binding.asrKey.setText(it.appKey)
                    binding.asrS.setText(it.appSecret)
                }
            }
        }
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun initSetting() {

        // The stored config is a spinner position kept as text. safeToInt(0) falls back to
        // position 0, and "3", for example, selects position 3. Errors are ignored.
        val languageRx = SettingDaoHelper.getConfigInfo(SettingConfigName.ASR_DST_LANGUAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    XLog.e("AsrFragment config" + it.config)
                    val ix = it.config.safeToInt(0)
                    binding.srcSpinner.setSelection(ix)
                }, {

                })
        compositeDisposable.addAll(languageRx)


        // A parse failure leaves account as it was, which may already hold clipboard data. Both
        // this callback and getClipboardInfo run on the main thread, so whichever runs last sets
        // account.
        val accountRx = SettingDaoHelper.getConfigInfo(SettingConfigName.ASR_ACCOUNT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                XLog.e("AsrFragment AsrAccountInfo config loaded")
                try {
                    account = GsonUtil.fromJson(it.config, AsrAccountInfo::class.java)

                } catch (e: Exception){

                }

                account?.let {
                    if (it.platform == PLATFORM_BAIDU) {
                        binding.asrAppid.setText(it.appid)
                        binding.asrKey.setText(it.appKey)
                        binding.asrS.setText(it.appSecret)
                    }
                }
            }, {
            })

        compositeDisposable.addAll(accountRx)
    }

    private fun bindEvent() {
        binding.tvCourse.setOnClickListener {
            val courseUri = Uri.parse("https://www.bilibili.com/video/BV1Jt4y1Q7ji/")
            startActivity(Intent(Intent.ACTION_VIEW, courseUri))
        }

        // Every selection, including one set in code, is written back as the position string that
        // initSetting reads.
        binding.srcSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                //保存所选语言
                SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.ASR_DST_LANGUAGE, position.toString()))
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        // Starting or stopping the service happens at the end of checkPermission, and only after
        // the fields are non-empty and all permissions are granted.
        binding.start.setOnClickListener {
            if (checkAccount()) {
                checkPermission()
            }
        }

        binding.tvAsrRequest.setOnClickListener {
            val webIntent = Intent(requireContext(), WebActivity::class.java)
            webIntent.putExtra("web_url_link", "https://ai.baidu.com/tech/speech")
            startActivity(webIntent)
        }

        // Shares the account JSON through a chooser. If no activity can handle it, the exception
        // is dropped without a message.
        binding.tvShare.setOnClickListener {
            if (account == null) {
                ToastUtil.makeToast("未获取到账号信息～")
            } else {
                val text = account?.toJson() ?: ""
                val localIntent = Intent(Intent.ACTION_SEND)
                localIntent.type = "text/plain"
                localIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.menu_share))
                localIntent.putExtra(Intent.EXTRA_TEXT, text)
                localIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.menu_share))
                localIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    startActivity(Intent.createChooser(localIntent, getString(R.string.menu_share)))
                } catch (ex: ActivityNotFoundException) {
                }
            }
        }

        // 保存帐号信息
        binding.tvSave.setOnClickListener {
            if (checkAccount()) {
                account = AsrAccountInfo(binding.asrAppid.text.toString(),
                        binding.asrKey.text.toString(),
                        binding.asrS.text.toString(), PLATFORM_BAIDU)
                SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.ASR_ACCOUNT, (account?.toJson() ?: "")))
                ToastUtil.makeToast("保存语音账号成功～")

                // The handler acts only on what == 100 with an AutoCheck in obj. It locks that
                // object while reading its error message and showing it in tvOcrError.
                val check = AutoCheck(requireContext(),
                    object : Handler() {
                        @SuppressLint("HandlerLeak")
                        override fun handleMessage(msg: Message) {
                            if (msg.what == 100) {
                                val autoCheck = msg.obj as AutoCheck
                                synchronized(autoCheck) {
                                    val message = autoCheck.obtainErrorMessage()
                                    binding.tvOcrError.text = message
                                    binding.tvOcrError.visibility = View.VISIBLE
                                }
                            }
                        }
                    }, false)
                check.checkAsr(getParams())
            }
        }
    }

    /**
     * Checks the text fields, not account, in the order appid, key, secret. The first empty field
     * gets a toast and returns false.
     */
    internal fun checkAccount() : Boolean {
        if (binding.asrAppid.text.toString().isEmpty()) {
            ToastUtil.makeToast("请输入Appid")
            return false
        }

        if (binding.asrKey.text.toString().isEmpty()) {
            ToastUtil.makeToast("请输入AppKey")
            return false
        }

        if (binding.asrS.text.toString().isEmpty()) {
            ToastUtil.makeToast("请输入AppSecret")
            return false
        }

        return true
    }

    /**
     * Values come from account, not from the fields, so unsaved edits are not used. A null account
     * gives empty strings for appid, key and secret.
     */
    internal fun getParams(): Map<String, Any> {
        val params: MutableMap<String, Any> = HashMap()
        params["vad.endpoint-timeout"] = 0 // 长语音
        params["accept-audio-volume"] = true
        params["appid"] = account?.appid ?: ""
        params["key"] = account?.appKey ?: ""
        params["secret"] = account?.appSecret ?: ""
        params["pid"] = 1537
        return params
    }

    /**
     * Each missing permission starts a request and returns; the callbacks then call back in. A
     * first run can therefore take up to three round trips before the service is toggled.
     */
    private fun checkPermission() {
        if (!checkOverlayPermission()) {
            startActivityForResult(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + FrogApp.getFrogAppInstance().getPackageName())
                ), REQUEST_PERMISSION_OVERLAY
            )
            return
        }

        if (!checkStoragePermission()) {
            //没有权限就去申请权限
            requestPermissions(STORAGE_PERMISSIONS,
                PERMISSIONS_STORAGE_CODE)
            return
        }

        if (!checkAudioPermission()) {
            //没有权限就去申请权限
            requestPermissions(AUDIO_PERMISSIONS,
                PERMISSIONS_AUDIO)
            return
        }

        // While recording, the label goes back to the start text and voice_input 2 is sent.
        // Otherwise the label shows the stop text and voice_input 1 is sent. The label changes
        // even when the fragment is detached and no intent is sent.
        if (SmallPlaneService.isVoiceRecording()) {
            binding.start.text = "启动语音识别"
            activity?.let {
                val serviceIntent = Intent(it, SmallPlaneService::class.java)
                serviceIntent.putExtra("voice_input", 2)
                it.startService(serviceIntent)
            }
        } else {
            binding.start.text = "关闭语音识别"
            activity?.let {
                val serviceIntent = Intent(it, SmallPlaneService::class.java)
                serviceIntent.putExtra("voice_input", 1)
                it.startService(serviceIntent)
            }
        }
    }

    /**
     * Only the first entry is tested. Below Android M, permissions are granted at install, and from
     * Android Q storage is not needed, so true is returned.
     */
    private fun checkStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return PermissionChecker.checkSelfPermission(
                requireContext(),
                STORAGE_PERMISSIONS.get(0)) == PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    /**
     * Below Android M, audio permission is granted at install, so true is returned.
     */
    private fun checkAudioPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PermissionChecker.checkSelfPermission(
                requireContext(),
                AUDIO_PERMISSIONS.get(0)) == PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    /**
     * Below Android M, no runtime overlay grant exists, so true is returned.
     */
    private fun checkOverlayPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context)
        }
        return true
    }

    companion object {

        /**
         * Compared with the platform field of loaded, pasted and saved accounts. Saving always
         * sets it.
         */
        const val PLATFORM_BAIDU = "baidu"

        /**
         * Returns a fresh fragment with no arguments.
         */
        @JvmStatic
        fun newInstance() =
            AsrFragment().apply {
            }
    }
}
