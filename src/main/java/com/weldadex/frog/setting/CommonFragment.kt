/*
 * Settings screen with two switches that mirror the persisted ERROR_TIP_CONFIG and
 * TRANSLATE_VIEW_OUT_TOUCH_DISMISS values, each stored as "1" or "0". onActivityCreated starts
 * both asynchronous reads, then attaches the listeners. The results are delivered on the main
 * thread after the listeners are in place. A loaded value that changes a switch therefore fires
 * its listener and is written straight back.
 */
package com.weldadex.frog.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.weldadex.frog.databinding.FragmentCommonBinding
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.utils.safeToInt

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

class CommonFragment : Fragment() {

    /**
     * Generated binding inflated without a parent and kept lazily, so onCreateView always returns
     * the same root.
     */
    private val binding: FragmentCommonBinding by lazy {
        FragmentCommonBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * JvmStatic exposes newInstance as a static method for Java callers.
         */
        @JvmStatic
        fun newInstance() = CommonFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initSetting()
        // Each toggle writes "1" when checked and "0" when unchecked.
        binding.swFilterError.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                SettingDaoHelper.upDateConfig(
                    SettingEntity(
                        SettingConfigName.ERROR_TIP_CONFIG,
                        1.toString()
                    )
                )
            } else {
                SettingDaoHelper.upDateConfig(
                    SettingEntity(
                        SettingConfigName.ERROR_TIP_CONFIG,
                        0.toString()
                    )
                )
            }
        }
        binding.swTranslate.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                SettingDaoHelper.upDateConfig(
                    SettingEntity(
                        SettingConfigName.TRANSLATE_VIEW_OUT_TOUCH_DISMISS,
                        1.toString()
                    )
                )
            } else {
                SettingDaoHelper.upDateConfig(
                    SettingEntity(
                        SettingConfigName.TRANSLATE_VIEW_OUT_TOUCH_DISMISS,
                        0.toString()
                    )
                )
            }
        }
    }

    private fun initSetting() {
        SettingDaoHelper.getConfigInfo(SettingConfigName.ERROR_TIP_CONFIG).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<SettingEntity> {
            override fun accept(t: SettingEntity) {
                // Only a stored value that parses to 1 checks the switch. The fallback is 0, so an
                // unparsable value leaves it unchecked.
                binding.swFilterError.setChecked(
                    t.config.safeToInt(0) == 1
                )
            }
        },
            object : Consumer<Throwable> {
                // A failed read leaves swFilterError in its layout-defined state.
                override fun accept(t: Throwable) {
                }
            })
        SettingDaoHelper.getConfigInfo(SettingConfigName.TRANSLATE_VIEW_OUT_TOUCH_DISMISS)
            .subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<SettingEntity> {
                override fun accept(t: SettingEntity) {
                    // The fallback here is 1, unlike the error-tip switch. "0" turns the switch
                    // off, and a value safeToInt cannot parse turns it on.
                    binding.swTranslate.setChecked(
                        t.config.safeToInt(1) == 1
                    )
                }
            },
                object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        // A failed read turns the switch on. If it was off, the already-attached
                        // listener then stores "1".
                        binding.swTranslate.setChecked(true)
                    }
                })
    }

}
