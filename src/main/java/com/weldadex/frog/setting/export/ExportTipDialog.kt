/*
 * Bottom-sheet dialog that lets the user pick account data, system settings or both, writes them
 * into one ExportConfig file and hands that file to the system share sheet. Both toggles start
 * selected, and confirming with neither selected is rejected. shareExport gathers the chosen parts
 * inside lifecycleScope: Room-backed settings plus a whitelisted subset of shared preferences,
 * each as JSON. onStart sizes the window and pins it to the bottom, and show adds the dialog
 * through a transaction that tolerates an already saved state.
 */
package com.weldadex.frog.setting.export

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.weldadex.base.CBaseDialogFragment
import com.weldadex.frog.R
import com.weldadex.frog.bind.ConfigUtil
import com.weldadex.frog.databinding.ExportDialogTipBinding
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.configFile
import com.weldadex.frog.utils.pt2px
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil
import com.weldadex.frog.utils.share.ShareUtil
import com.weldadex.frog.utils.toJson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class ExportTipDialog : CBaseDialogFragment() {

    private val binding: ExportDialogTipBinding by lazy {
        ExportDialogTipBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style has to be set before super builds the Dialog, otherwise the transparent theme
        // is not applied to it.
        setStyle(STYLE_NORMAL, R.style.DialogTransparentTheme)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvConfirm.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // 默认都选中
        binding.ivAccount.isSelected = true
        binding.ivSystem.isSelected = true
        // 更新
        binding.llAccount.setOnClickListener {
            // Each row toggles its icon's selected flag, and that flag is the only record of the
            // choice read when confirming.
            binding.ivAccount.isSelected = !binding.ivAccount.isSelected
        }
        binding.llSystem.setOnClickListener {
            binding.ivSystem.isSelected = !binding.ivSystem.isSelected
        }
        // 确认
        binding.tvConfirm.setOnClickListener {
            // With neither part chosen, a toast is shown and nothing is written or shared.
            if (!binding.ivAccount.isSelected && !binding.ivSystem.isSelected) {
                ToastUtil.makeToast(R.string.export_empty)
                return@setOnClickListener
            }
            shareExport(binding.ivAccount.isSelected, binding.ivSystem.isSelected)
        }
    }

    private fun shareExport(account: Boolean, config: Boolean) {
        val exportConfig = ExportConfig()
        // Runs on lifecycleScope so the suspend Room reads can run and are cancelled with the
        // dialog's lifecycle; fields for an unchecked part are left at ExportConfig's initial
        // values.
        lifecycleScope.launch {
            if (account) {
                exportConfig.account = ConfigUtil.getConfigBean().toJson()
            }
            if (config) {
                exportConfig.room = getRoomConfigString()
                exportConfig.sp = getPreferenceString()
            }
            exportConfig.version = "10.3.0"

            // The file is saved first and only then passed to the share call, so the share refers
            // to the content just written.
            val file = configFile(getString(R.string.export_config_txt_name))
            ExportConfig.saveConfig(exportConfig, file)
            ShareUtil.shareTextBySystem(
                requireContext(),
                getString(R.string.export_share_txt_title),
                getString(R.string.export_share_txt_content),
                file
            )
        }
    }

    private fun getPreferenceString(): String {
        val map = HashMap<String, Any?>()
        // Only stored keys that PreferenceKey maps to one of the listed entries are copied; every
        // other key falls to the empty else branch and is left out of the export.
        PreferenceUtil.getPreference().all.forEach {
            val key = PreferenceKey.findPreferenceFromKey(it.key)
            when (key) {
                PreferenceKey.RECORD_ENABLE,
                PreferenceKey.NEW_USER_TIP,
                PreferenceKey.CLIPBOARD_OPEN,
                PreferenceKey.CLIPBOARD_MODE,
                PreferenceKey.SELECT_MODE,
                PreferenceKey.FILTER_NEW_LINE,
                PreferenceKey.CLICK_SWITCH,
                PreferenceKey.USER_AGREE_PRIVACY,
                PreferenceKey.SHOW_TIME_LONG,
                PreferenceKey.SHOW_TIME_OPEN,
                PreferenceKey.TRANSLATE_FAST_DELAY,
                PreferenceKey.TRANSLATE_MODE,
                PreferenceKey.ORIENTATION,
                PreferenceKey.LEFT_OR_RIGHT,
                PreferenceKey.DIY_CONFIG_INFO,
                -> map[it.key] = it.value
                else -> {

                }
            }
        }
        return map.toJson()
    }

    /**
     * 获取所有数据库配置
     */
    private suspend fun getRoomConfigString(): String {
        val configMap = HashMap<String, Any>()
        try {
            // Each SettingConfigName is fetched in turn; a missing entity is skipped, and the map
            // is keyed by the entity's configName.
            SettingConfigName.values().forEach {
                val entity = SettingDaoHelper.fetchConfigInfo(it)
                entity?.let {
                    configMap[entity.name.configName] = entity.config
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            XLog.e(e)
        }
        return configMap.toJson()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // 设置点击外部，弹窗可取消
            setCanceledOnTouchOutside(true)
            window?.let { window ->
                val attributes = window.attributes
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Full width and a fixed height converted from 316 pt; the window is pinned to the
                // bottom with the bottom-sheet animation.
                attributes.height = pt2px(316f)
                window.attributes = attributes
                // 显示在底部
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.dialogBottomAnim)
            }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction().apply {
            // Added with a null tag; commitAllowingStateLoss avoids the exception a plain commit
            // throws after the host has saved its state.
            add(this@ExportTipDialog, null)
            commitAllowingStateLoss()
        }
    }
}
