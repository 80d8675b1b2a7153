/*
 * Shows and edits the timed display setting. It labels the source and target languages from stored
 * config, applies colours from ColorManager, and ties a switch and a seek bar to ShowTimeManager.
 * onActivityCreated runs the loading, then the static setup, then the listener wiring, in that
 * order. Because of that order, the initial values reach the widgets before any listener exists,
 * so they are not written back into ShowTimeManager.
 */
package com.weldadex.frog.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.FragmentShowTimeBinding
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.utils.ColorManager
import com.weldadex.frog.utils.ShowTimeManager
import com.weldadex.frog.utils.safeToInt
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShowTimeFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = ShowTimeFragment()
    }

    /**
     * Inflated with no parent on first access. onCreateView returns its root, and every later
     * method reaches the same views through it.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<FragmentShowTimeBinding>(
            layoutInflater,
            R.layout.fragment_show_time,
            null,
            false,
        )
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
        initSetting()
        setupView()
        bindEvent()
    }

    private fun initSetting() {
        // Both stored configs hold an index into this one array, so the same label list serves the
        // source and the target text.
        val resource = requireContext().resources.getStringArray(R.array.languages_tip)
        // The lookup runs on the io scheduler and the label is set back on the main thread. The
        // error callback is empty, so a failed read leaves the label as the layout defined it.
        SettingDaoHelper.getConfigInfo(SettingConfigName.OCR_LANGUAGE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val index = it.config.safeToInt(0)
                binding.translateSrc.text = resource[index]
            }, {
            })

        SettingDaoHelper.getConfigInfo(SettingConfigName.TRANSLATE_LANGUAGE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val index = it.config.safeToInt(0)
                binding.translateDst.text = resource[index]
            }, {
            })
    }

    private fun setupView() {
        binding.llBg.setBackgroundColor(ColorManager.translateBgColorWithAlpha)
        binding.translateSrc.setTextColor(ColorManager.inputColor)
        binding.translateDst.setTextColor(ColorManager.outputColor)
        // The seek bar and the timer are visible only while the switch is on, and the switch
        // listener below applies the same rule again.
        binding.switchClick.isChecked = ShowTimeManager.isOpenShowTime()
        if (binding.switchClick.isChecked) {
            binding.seekBarAuto.visibility = View.VISIBLE
            binding.timer.visibility = View.VISIBLE
        } else {
            binding.seekBarAuto.visibility = View.GONE
            binding.timer.visibility = View.GONE
        }
    }

    private fun bindEvent() {
        // A stored 0 is treated as the 2-second minimum. For example, a stored 12 gives progress
        // 100 * 10 / 20 = 50, and a stored 2 gives 0.
        val autoTimer = if (ShowTimeManager.autoShowTime == 0) 2 else ShowTimeManager.autoShowTime
        binding.timer.text = autoTimer.toString()
        // progress 0..100 maps onto a show time of 2..22
        binding.seekBarAuto.progress = 100 * (autoTimer - 2) / 20

        // fromUser is not checked, so every change writes the new time to ShowTimeManager and to
        // the label. The listener is attached after the initial progress is set, so that first
        // assignment does not pass through here.
        binding.seekBarAuto.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (progress == 0) {
                    ShowTimeManager.autoShowTime = 2
                } else {
                    // Integer division rounds down, so progress 50 gives 2 + 1000 / 100 = 12 and
                    // progress 99 gives 2 + 1980 / 100 = 21.
                    ShowTimeManager.autoShowTime = 2 + 20 * progress / 100
                }
                binding.timer.text = ShowTimeManager.autoShowTime.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // This listener is set after setupView has placed the stored state, so only later toggles
        // reach setIsOpenShowTime.
        binding.switchClick.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.seekBarAuto.visibility = View.VISIBLE
                binding.timer.visibility = View.VISIBLE
            } else {
                binding.seekBarAuto.visibility = View.GONE
                binding.timer.visibility = View.GONE
            }
            ShowTimeManager.setIsOpenShowTime(isChecked)
        }
    }
}
