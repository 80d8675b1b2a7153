/*
 * Settings screen for how translation results behave: it reads stored preferences, shows them on
 * switches, selection icons and a seek bar, and writes each change back as the user acts. Two
 * values come from SettingDaoHelper through RxJava, queried on the io scheduler and applied on the
 * main thread, with a fixed default if the query errors. The other values are read directly from
 * ShowTimeManager, SelectControl and CovetTextControl. onActivityCreated runs initSetting before
 * bindEvent, so the synchronous initial values are set before any listener is attached and do not
 * trigger a write.
 */
package com.weldadex.frog.setting.translate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.TranslateResultFragmentBinding
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.config.FloatShowType
import com.weldadex.frog.setting.SettingHomeActivity
import com.weldadex.frog.utils.CovetTextControl
import com.weldadex.frog.utils.safeToInt
import com.weldadex.frog.utils.SelectControl
import com.weldadex.frog.utils.ShowTimeManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.internal.format

class TranslateResultFragment : CBaseFragment() {

    /**
     * Inflated once per fragment instance from the fragment's own layoutInflater; onCreateView
     * returns this root and ignores the inflater and container it is given.
     */
    private val binding by lazy { TranslateResultFragmentBinding.inflate(layoutInflater) }

    /**
     * Lower bound in seconds for the auto-dismiss time; with RANGE_TIME the seek bar covers 2..22
     * seconds.
     */
    private val MIN_SHOW_TIME = 2
    private val RANGE_TIME = 20

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initSetting()
        bindEvent()
    }

    private fun initSetting() {
        // The stored string is parsed with a default of 1, and only the value 1 checks the switch;
        // if the query fails, the switch is checked.
        SettingDaoHelper.getConfigInfo(SettingConfigName.TRANSLATE_VIEW_OUT_TOUCH_DISMISS)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ config ->
                binding.scClear.isChecked = safeToInt(config.config, 1) == 1
            }, {
                binding.scClear.isChecked = true
            })
        SettingDaoHelper.getConfigInfo(SettingConfigName.FLOAT_RESULT_SHOW_TYPE)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only one of the two icons is set here; the other keeps whatever selection state
                // the layout gave it.
                if (safeToInt(it.config, FloatShowType.FLOAT.type) == FloatShowType.FLOAT.type) {
                    binding.ivResultFloat.isSelected = true
                } else {
                    binding.ivResultCover.isSelected = true
                }
            }, {
                binding.ivResultFloat.isSelected = true
            })

        // When the timer is off, tvTime is INVISIBLE and keeps its space, while llTime is GONE and
        // collapses.
        binding.scTime.isChecked = ShowTimeManager.isOpenShowTime()
        if (binding.scTime.isChecked) {
            binding.llTime.visibility = View.VISIBLE
            binding.tvTime.visibility = View.VISIBLE
        } else {
            binding.llTime.visibility = View.GONE
            binding.tvTime.visibility = View.INVISIBLE
        }

        // An autoShowTime of 0 is shown as 2 seconds. Example: 12 seconds gives progress (12 - 2)
        // * 100 / 20 = 50, and 13 gives 55 after integer division.
        val showTime =
            if (ShowTimeManager.autoShowTime == 0) MIN_SHOW_TIME else ShowTimeManager.autoShowTime
        binding.tvTime.text =
            format(getString(R.string.translate_setting_result_auto_dismiss_second), showTime)
        // Progress 0..100 maps onto MIN_SHOW_TIME..MIN_SHOW_TIME + RANGE_TIME seconds
        binding.seekTime.progress = (showTime - MIN_SHOW_TIME) * 100 / RANGE_TIME

        // The clipboard mode row is shown and its icons refreshed only while auto-copy is on.
        binding.scClipboard.isChecked = SelectControl.isAutoCopy
        if (SelectControl.isAutoCopy) {
            binding.llClipboard.visibility = View.VISIBLE
            setCbSelect()
        } else {
            binding.llClipboard.visibility = View.GONE
        }

        // Style 1 selects the auto-size icon; any other value selects the fixed-size icon.
        if (CovetTextControl.coverTextStyle == 1) {
            binding.ivResultSizeAuto.isSelected = true
            binding.ivResultSizeSet.isSelected = false
        } else {
            binding.ivResultSizeAuto.isSelected = false
            binding.ivResultSizeSet.isSelected = true
        }
    }

    private fun bindEvent() {
        binding.ivBack.setOnClickListener { activity?.onBackPressed() }
        // Stores "1" or "0", the same strings initSetting parses back.
        binding.scClear.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                SettingDaoHelper.upDateConfig(
                    SettingEntity(
                        SettingConfigName.TRANSLATE_VIEW_OUT_TOUCH_DISMISS,
                        "1"
                    )
                )
            } else {
                SettingDaoHelper.upDateConfig(
                    SettingEntity(
                        SettingConfigName.TRANSLATE_VIEW_OUT_TOUCH_DISMISS,
                        "0"
                    )
                )
            }
        }

        // Unlike initSetting, this also toggles seekTime's visibility; the new state is saved
        // after the views change.
        binding.scTime.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.tvTime.visibility = View.VISIBLE
                binding.llTime.visibility = View.VISIBLE
                binding.seekTime.visibility = View.VISIBLE
            } else {
                binding.tvTime.visibility = View.INVISIBLE
                binding.seekTime.visibility = View.GONE
                binding.llTime.visibility = View.GONE
            }
            ShowTimeManager.setIsOpenShowTime(isChecked)
        }
        binding.seekTime.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is not checked, so any progress change after binding is stored.
                // Example: progress 50 gives 2 + 20 * 50 / 100 = 12 seconds, and progress 100
                // gives 22.
                if (progress == 0) {
                    ShowTimeManager.autoShowTime = MIN_SHOW_TIME
                } else {
                    ShowTimeManager.autoShowTime = MIN_SHOW_TIME + RANGE_TIME * progress / 100
                }
                binding.tvTime.text =
                    format(getString(R.string.translate_setting_result_auto_dismiss_second), ShowTimeManager.autoShowTime)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        // The flag is written before it is read back, so the row's visibility always matches the
        // value just stored.
        binding.scClipboard.setOnCheckedChangeListener { _, isChecked ->
            SelectControl.isAutoCopy = isChecked
            if (SelectControl.isAutoCopy) {
                binding.llClipboard.visibility = View.VISIBLE
                setCbSelect()
            } else {
                binding.llClipboard.visibility = View.GONE
            }
        }

        // Modes 1, 2 and 3 correspond to the src, dst and all icons in setCbSelect; each click
        // stores the mode and then refreshes the icons.
        binding.llCpSrc.setOnClickListener {
            SelectControl.clipboardMode = 1
            setCbSelect()
        }
        binding.llDst.setOnClickListener {
            SelectControl.clipboardMode = 2
            setCbSelect()
        }
        binding.llAll.setOnClickListener {
            SelectControl.clipboardMode = 3
            setCbSelect()
        }
        // Does nothing when the host activity is not a SettingHomeActivity.
        binding.rlReplace.setOnClickListener { (activity as? SettingHomeActivity)?.showFilterFragment() }

        // The icons change at once, and the update call's result is not waited on here.
        binding.llResultFloat.setOnClickListener {
            binding.ivResultFloat.isSelected = true
            binding.ivResultCover.isSelected = false
            SettingDaoHelper.upDateConfig(
                SettingEntity(
                    SettingConfigName.FLOAT_RESULT_SHOW_TYPE,
                    FloatShowType.FLOAT.type.toString()
                )
            )
        }
        binding.llResultCover.setOnClickListener {
            binding.ivResultFloat.isSelected = false
            binding.ivResultCover.isSelected = true
            SettingDaoHelper.upDateConfig(
                SettingEntity(
                    SettingConfigName.FLOAT_RESULT_SHOW_TYPE,
                    FloatShowType.COVER.type.toString()
                )
            )
        }

        // The size style is stored in CovetTextControl, not through SettingDaoHelper, and the two
        // icons are switched by hand.
        binding.llResultSizeAuto.setOnClickListener {
            CovetTextControl.coverTextStyle = 1
            binding.ivResultSizeAuto.isSelected = true
            binding.ivResultSizeSet.isSelected = false
        }
        binding.llResultSizeSet.setOnClickListener {
            CovetTextControl.coverTextStyle = 2
            binding.ivResultSizeAuto.isSelected = false
            binding.ivResultSizeSet.isSelected = true
        }
    }

    /**
     * All three icons are cleared first, so at most one is selected; a mode other than 1, 2 or 3
     * leaves none selected.
     */
    private fun setCbSelect() {
        binding.ivSrc.isSelected = false
        binding.ivDst.isSelected = false
        binding.ivAll.isSelected = false
        when (SelectControl.clipboardMode) {
            1 -> binding.ivSrc.isSelected = true
            2 -> binding.ivDst.isSelected = true
            3 -> binding.ivAll.isSelected = true
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle and reads all of its state from
         * storage when created.
         */
        fun newInstance() = TranslateResultFragment()
    }
}
