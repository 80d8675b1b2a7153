/*
 * Shows and edits the game handle settings, which are stored as one JSON record under a single
 * setting name. When the view is created, the record is loaded on an IO thread and parsed into the
 * config field on the main thread. Its values are copied onto the switches and key labels before
 * any listener exists, so applying them causes no saves. After that, each switch change edits the
 * shared config object and writes the whole config back as JSON. Turning on a key switch opens a
 * key capture dialog, and an invalid key or the second dialog callback turns that switch back off.
 */
package com.weldadex.frog.handle

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.weldadex.base.CBaseFragment
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.databinding.GameHandleFragmentBinding
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.toJson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.internal.format

class GameHandleFragment : CBaseFragment() {

    /**
     * Inflated lazily with no parent, so the same binding and root are kept for the whole life of
     * this fragment instance.
     */
    val binding: GameHandleFragmentBinding by lazy {
        GameHandleFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Holds defaults until a stored record parses. Every listener edits and saves this one
     * instance, so each save also carries the other switches' current values.
     */
    internal var config: GameHandleConfig = GameHandleConfig()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        SettingDaoHelper.getConfigInfo(SettingConfigName.GAME_HANDLE_CONFIG_INFO)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val configJson = it.config
                val config: GameHandleConfig? =
                    GsonUtil.fromJson(configJson, GameHandleConfig::class.java)
                // If parsing gives null, the config field keeps its defaults and the views keep
                // their layout state, but listeners are still bound below.
                if (config != null) {
                    this@GameHandleFragment.config = config
                    binding.scGame.isChecked = config.open
                    if (config.open) {
                        binding.llContent.visibility = View.VISIBLE
                    } else {
                        binding.llContent.visibility = View.GONE
                    }
                    binding.scShort.isChecked = config.shortSwitch
                    binding.scDismiss.isChecked = config.dismissSwitch

                    // The same key code template is used for both labels, each filled with its own
                    // stored code.
                    binding.tvKeyShort.text = format(
                        FrogApp.frogAppInstance.getString(R.string.game_handle_key_code),
                        config.shortCode
                    )
                    binding.tvKeyMiss.text = format(
                        FrogApp.frogAppInstance.getString(R.string.game_handle_key_code),
                        config.dismissCode
                    )
                }
                // Listeners are attached only after the stored state is applied
                bindEvent()
            }, {
                // A failed load still binds listeners, so the first change saves the default
                // config over the stored record.
                bindEvent()
            })
    }

    @SuppressLint("SetTextI18n")
    private fun bindEvent() {
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.scGame.setOnCheckedChangeListener { buttonView, isChecked ->
            // Game handle support needs Android P or later
            if (isChecked && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                showToast(R.string.game_handle_not_support)
                // Unchecking here runs this listener again with false, which hides the content and
                // saves open = false.
                binding.scGame.isChecked = false
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                binding.llContent.visibility = View.VISIBLE
            } else {
                binding.llContent.visibility = View.GONE
            }
            // The visibility follows the switch before the config is saved.
            config.open = isChecked
            SettingDaoHelper.upDateConfig(
                SettingEntity(
                    SettingConfigName.GAME_HANDLE_CONFIG_INFO,
                    config.toJson()
                )
            )
        }

        binding.scShort.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // The current code is passed as the dialog's starting value. The first callback
                // gets the chosen code, and the second callback only turns the switch back off.
                DialogUtil.showDialogGetKey(
                    requireContext(),
                    getString(R.string.game_handle_key_code_tips),
                    config.shortCode,
                    {
                        if (it == GameHandleKey.INVALID.code) {
                            showToast(R.string.game_handle_key_code_tips)
                            // Unchecking runs this listener again with false, which reaches the
                            // else branch and saves shortSwitch = false.
                            binding.scShort.isChecked = false
                        } else {
                            // The flag is set here rather than from isChecked, because the config
                            // is only updated once a valid key comes back.
                            config.shortSwitch = true
                            config.shortCode = it
                            binding.tvKeyShort.text =
                                format(getString(R.string.game_handle_key_code), it);
                            SettingDaoHelper.upDateConfig(
                                SettingEntity(
                                    SettingConfigName.GAME_HANDLE_CONFIG_INFO,
                                    config.toJson()
                                )
                            )
                        }
                    },
                    {
                        // This also goes through the else branch, so shortSwitch is saved as
                        // false.
                        binding.scShort.isChecked = false
                    }
                )
            } else {
                // Only the flag is cleared. shortCode is kept and offered again as the dialog's
                // starting value the next time the switch is turned on.
                config.shortSwitch = isChecked
                SettingDaoHelper.upDateConfig(
                    SettingEntity(
                        SettingConfigName.GAME_HANDLE_CONFIG_INFO,
                        config.toJson()
                    )
                )
            }

        }

        // Works the same way as the short-key switch, but uses dismissSwitch, dismissCode and the
        // tvKeyMiss label.
        binding.scDismiss.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                DialogUtil.showDialogGetKey(
                    requireContext(),
                    getString(R.string.game_handle_key_code_tips),
                    config.dismissCode,
                    {
                        if (it == GameHandleKey.INVALID.code) {
                            showToast(R.string.game_handle_key_code_tips)
                            binding.scDismiss.isChecked = false
                        } else {
                            config.dismissSwitch = true
                            config.dismissCode = it
                            binding.tvKeyMiss.text =
                                format(getString(R.string.game_handle_key_code), it)
                            SettingDaoHelper.upDateConfig(
                                SettingEntity(
                                    SettingConfigName.GAME_HANDLE_CONFIG_INFO,
                                    config.toJson()
                                )
                            )
                        }
                    },
                    {
                        binding.scDismiss.isChecked = false
                    }
                )
            } else {
                // dismissCode is kept, so re-enabling starts the dialog from the last saved key.
                config.dismissSwitch = isChecked
                SettingDaoHelper.upDateConfig(
                    SettingEntity(
                        SettingConfigName.GAME_HANDLE_CONFIG_INFO,
                        config.toJson()
                    )
                )
            }

        }

    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle; this class reads no arguments from
         * it.
         */
        fun newInstance(): GameHandleFragment {
            return GameHandleFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
