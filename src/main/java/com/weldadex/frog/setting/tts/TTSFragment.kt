/*
 * Builds a settings screen with two rows that open an app store search, a link that opens a page
 * in the in-app web view, a back button, and a switch for a stored audio feature flag. When the
 * switch changes, the new flag is saved through SettingDaoHelper and an "openTTS" event is posted.
 * When the view is created, the stored flag is read on an IO thread and applied to the switch on
 * the main thread. The binding is inflated lazily from layoutInflater, so onCreateView returns the
 * same root view for the life of this fragment instance.
 */
package com.weldadex.frog.setting.tts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.databinding.FragmentTtsBinding
import com.weldadex.frog.event.EventManager
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.utils.safeToInt
import com.weldadex.frog.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TTSFragment : CBaseFragment() {
    private val binding by lazy { FragmentTtsBinding.inflate(layoutInflater) }

    companion object {
        fun newInstance(): TTSFragment {
            return TTSFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rlTts.setOnClickListener {
        }
        binding.rlTts.setOnClickListener {
            try {
                // A market: URI only resolves if an app store that handles it is installed;
                // otherwise startActivity throws and the catch below shows a toast instead.
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://search?q=麦片语音助手")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                ToastUtil.makeToast(R.string.home_marquee_need_update)
            }
        }
        binding.rlMp.setOnClickListener {
            try {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://search?q=麦片屏幕翻译")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                ToastUtil.makeToast(R.string.home_marquee_need_update)
            }
        }
        binding.tvExample.setOnClickListener {
            RouterManager.goWebWew(
                requireContext(),
                "https://v.douyin.com/0hxrZHuf0tc/",
                false
            )
        }
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        // The flag is stored as the string "1" or "0", and the event payload uses the same digit,
        // for example "open:1" when switched on.
        binding.scTts.setOnCheckedChangeListener { _, isChecked ->
            SettingDaoHelper.upDateConfig(
                SettingEntity(
                    SettingConfigName.AUDIO_FUN_OPEN,
                    "${(if (isChecked) 1 else 0)}"
                )
            )
            EventManager.postEvent("openTTS", "open:${(if (isChecked) 1 else 0)}")
        }
        // The listener above is already registered, so setting isChecked here fires it when the
        // stored value differs from the current state, which saves the flag again and posts the
        // event again. The empty error callback leaves the switch as it is when the read fails.
        SettingDaoHelper.getConfigInfo(SettingConfigName.AUDIO_FUN_OPEN)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The result arrives asynchronously, so it is applied only while the fragment is
                // still attached.
                if (isAdded) {
                    // Only a stored value that converts to 1 checks the switch; any other value,
                    // including one that falls back to the 0 default, leaves it unchecked.
                    binding.scTts.isChecked = it.config.safeToInt(0) == 1
                }
            }, {
            })
    }
}
