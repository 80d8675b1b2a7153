/*
 * Lets the user choose one of three translate modes with switches, set the fast-mode delay with a
 * seek bar, and pick how many floating windows the multiple-window mode uses. The current mode and
 * delay live in TranslateModeControl, which this fragment both reads and writes. Each mode choice
 * sends a "config_change" intent to SmallPlaneService. The three switches behave like a radio
 * group: checking one clears the others through resetTranslateMode, and unchecking the last one
 * falls back to standard through setDefault. The stored window count is loaded from the settings
 * DAO on a background thread.
 */
package com.weldadex.frog.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.FragmentFastModeBinding
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.service.ChangeType
import com.weldadex.frog.service.SmallPlaneService
import com.weldadex.widget.numberpick.NumberSelect
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.frog.utils.TranslateModeControl
import com.weldadex.frog.utils.safeToInt
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FastModeFragment : Fragment() {
    /**
     * Because the binding is lazy and inflated with no parent, onCreateView returns the same root
     * view every time it is called on this fragment instance.
     */
    private val binding: FragmentFastModeBinding by lazy {
        DataBindingUtil.inflate<FragmentFastModeBinding>(
            layoutInflater,
            R.layout.fragment_fast_mode,
            null,
            false
        )
    }

    /**
     * Window count for the multiple-window mode. It starts at 2, is replaced by the stored value
     * or by the picker's choice, and is passed back to the picker as its initial value.
     */
    var curNum = 2
    private var configDisposable: Disposable? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Listeners are attached last, in bindEvent, so the isChecked and progress values set
        // during setup do not start the service or overwrite the stored delay.
        initSetting()
        setupView()
        bindEvent()
    }

    override fun onDestroyView() {
        // Disposing here stops the DAO callback from writing to tvSet after the view is torn down.
        configDisposable?.dispose()
        configDisposable = null
        super.onDestroyView()
    }

    private fun setupView() {
        // 1: standard mode, 2: fast mode, 3: multiple float mode
        when (TranslateModeControl.translateMode) {
            TranslateModeControl.STANDARD_MODE -> {
                binding.standardSwitchClick.isChecked = true
            }

            TranslateModeControl.FAST_MODE -> {
                binding.fastSwitchClick.isChecked = true
            }

            TranslateModeControl.DOUBLE_FLOAT_MODE -> {
                binding.doubleSwitchClick.isChecked = true
            }

            else -> {
                // An unknown mode only checks the standard switch for display.
                // TranslateModeControl.translateMode itself is left unchanged.
                binding.standardSwitchClick.isChecked = true
            }
        }
        setShowTime()
    }

    private fun setShowTime() {
        // The delay is stored in milliseconds and shown in seconds, so 1500 is displayed as "1.5".
        binding.timer.text = (TranslateModeControl.fastModeDelayTime / 1000f).toString()
    }

    /**
     * Unchecking a switch here fires its listener's else branch, which calls setDefault. That is a
     * no-op because the current mode's switch is still checked.
     */
    fun resetTranslateMode() {
        if (TranslateModeControl.translateMode != TranslateModeControl.STANDARD_MODE)
            binding.standardSwitchClick.isChecked = false
        if (TranslateModeControl.translateMode != TranslateModeControl.FAST_MODE)
            binding.fastSwitchClick.isChecked = false
        if (TranslateModeControl.translateMode != TranslateModeControl.DOUBLE_FLOAT_MODE)
            binding.doubleSwitchClick.isChecked = false
    }

    fun setDefault() {
        // This case is reached when the user unchecks the active switch. Re-checking standard
        // fires its listener, which sets STANDARD_MODE and notifies the service.
        if (!binding.standardSwitchClick.isChecked && !binding.fastSwitchClick.isChecked && !binding.doubleSwitchClick.isChecked) {
            binding.standardSwitchClick.isChecked = true
        }
    }

    private fun bindEvent() {
        val fastTime = TranslateModeControl.fastModeDelayTime
        // Maps a delay of 500..20000 ms to progress 0..100. For example, 10250 gives
        // 9750*100/19500 = 50.
        binding.seekBarAuto.progress = ((fastTime - 500) * 100 / (20000 - 500)).toInt()
        binding.standardSwitchClick.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                TranslateModeControl.translateMode = TranslateModeControl.STANDARD_MODE
                // This step is skipped when the fragment has no activity. The intent carries only
                // the change type, not the mode itself.
                activity?.run {
                    val intent = Intent(activity, SmallPlaneService::class.java)
                    intent.putExtra("config_change", ChangeType.TRANSLATE_MODE.type)
                    this.startService(intent)
                }
                resetTranslateMode()
            } else {
                setDefault()
            }
        }
        binding.fastSwitchClick.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                TranslateModeControl.translateMode = TranslateModeControl.FAST_MODE
                activity?.run {
                    val intent = Intent(activity, SmallPlaneService::class.java)
                    intent.putExtra("config_change", ChangeType.TRANSLATE_MODE.type)
                    this.startService(intent)
                }
                resetTranslateMode()
            } else {
                setDefault()
            }
        }
        binding.seekBarAuto.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Worked values: progress 50 gives 19500*50/100 = 9750, then /500*500 = 9500, plus 500
            // = 10000. Progress 100 gives exactly 20000.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // delay between 500ms and 20000ms, rounded down to a multiple of 500ms
                TranslateModeControl.fastModeDelayTime =
                    if (progress == 0) 500L else 500L + (20000 - 500) * progress.toLong() / 100 / 500 * 500
                setShowTime()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        binding.doubleSwitchClick.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The switch stays checked while the picker is open. The mode is set and the
                // service notified only inside the callback, after the chosen number has been
                // saved to settings.
                NumberSelect.showNumberSelect(requireContext(), 5, 2, curNum) { num ->
                    SettingDaoHelper.upDateConfig(
                        SettingEntity(
                            SettingConfigName.MULTIPLE_FLOAT_MODE_NUM,
                            num.toString()
                        )
                    )
                    curNum = num
                    binding.tvSet.text = String.format(
                        getString(R.string.setting_fast_mode_tip_2, curNum)
                    )
                    // Setting the mode before resetTranslateMode makes the other two switches
                    // uncheck, while this one stays checked.
                    TranslateModeControl.translateMode = TranslateModeControl.DOUBLE_FLOAT_MODE
                    resetTranslateMode()
                    activity?.run {
                        val intent = Intent(activity, SmallPlaneService::class.java)
                        intent.putExtra(
                            "config_change",
                            ChangeType.TRANSLATE_MODE.type
                        )
                        this.startService(intent)
                    }
                }
            } else {
                setDefault()
            }
        }
        binding.tvSet.setOnClickListener {

        }
    }

    private fun initSetting() {
        //初始化当前多窗口模式翻译数量
        configDisposable = SettingDaoHelper.getConfigInfo(SettingConfigName.MULTIPLE_FLOAT_MODE_NUM)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The stored string is converted with 2 passed as the fallback, and the label
                // shows the result.
                curNum = it.config.safeToInt(2)
                binding.tvSet.text = String.format(
                    getString(R.string.setting_fast_mode_tip_2, curNum)
                )
            }, {
                //出错时默认展示2
                curNum = 2
                binding.tvSet.text = String.format(
                    getString(R.string.setting_fast_mode_tip_2, 2)
                )
            })
    }

    companion object {
        /**
         * Exposes newInstance as a static method for Java callers.
         */
        @JvmStatic
        fun newInstance() = FastModeFragment()
    }
}
