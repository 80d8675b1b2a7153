/*
 * Settings screen where the user picks one translation mode, sets the fast-mode delay, chooses a
 * floating-window operation style and toggles a click switch. The current mode lives in
 * TranslateModeControl.translateMode and is mirrored by the isSelected state of the sc* views, so
 * they act like a radio group. Most row handlers set the mode, mark their own view, tell a running
 * SmallPlaneService to reload, and then clear the other views. The window count and operation
 * style are saved through SettingDaoHelper and read back on an io thread, then applied on the main
 * thread.
 */
package com.weldadex.frog.setting.translate

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.TranslateModeFragmentBinding
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.config.FloatOptMode
import com.weldadex.frog.service.ChangeType
import com.weldadex.frog.service.SmallPlaneService
import com.weldadex.frog.translate.TranslatorManager
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.frog.utils.SelectControl
import com.weldadex.frog.utils.TranslateModeControl
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.safeToInt
import com.weldadex.widget.numberpick.NumberSelect

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TranslateModeFragment : CBaseFragment() {
    companion object {
        /**
         * The fragment is created with an empty arguments Bundle; nothing is read from it.
         */
        fun newInstance() = TranslateModeFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Inflated on first access and cached by lazy, so each onCreateView call returns the same root
     * view.
     */
    private val binding: TranslateModeFragmentBinding by lazy {
        TranslateModeFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Window count for the double-float mode, and the starting value handed to the number picker;
     * it stays 2 until the stored value loads.
     */
    private var curNum: Int = 2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * initSetting only starts asynchronous loads, so the window count label and operation-style
     * icons can be filled in after setupView and bindEvent have already run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initSetting()
        setupView()
        bindEvent()
    }


    private fun setupView() {
        // Translate modes: 1 standard, 2 fast, 3 double, 4 full, 5 story, 6 jp, 8 auto
        when (TranslateModeControl.translateMode) {
            TranslateModeControl.STANDARD_MODE -> {
                binding.scStandard.isSelected = true
            }
            TranslateModeControl.FAST_MODE -> {
                binding.scFast.isSelected = true

            }
            TranslateModeControl.DOUBLE_FLOAT_MODE -> {
                binding.scDouble.isSelected = true

            }
            TranslateModeControl.FULL_SCREEN_MODE -> {
                binding.scFull.isSelected = true

            }
            TranslateModeControl.STORY_MODE -> {
                binding.scStory.isSelected = true

            }
            TranslateModeControl.JP_COMIC -> {
                binding.scJp.isSelected = true

            }
            TranslateModeControl.AUTO_COMIC -> {
                binding.scAuto.isSelected = true

            }
            else -> {
                binding.scStandard.isSelected = true
            }
        }
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        // Set before bindEvent attaches the checked-change listener, so restoring the switch here
        // does not write the value back through setClickSwitch.
        binding.scChange.isChecked = SelectControl.getCLickSwitch()
        setShowTime()

    }

    /**
     * The delay is divided by 1000 for display, so a stored 1500 is shown as "1.5".
     */
    private fun setShowTime() {
        binding.tvDelayTime.text = String.format(
            getString(
                R.string.translate_setting_mode_fast_tip,
                (TranslateModeControl.fastModeDelayTime / 1000f).toString()
            )
        )
    }

    /**
     * Clears every mode view except the one matching translateMode, so callers must assign the new
     * mode before calling it.
     */
    private fun resetTranslateMode() {
        if (TranslateModeControl.translateMode != TranslateModeControl.STANDARD_MODE) {
            binding.scStandard.isSelected = false
        }
        if (TranslateModeControl.translateMode != TranslateModeControl.FAST_MODE) {
            binding.scFast.isSelected = false
        }
        if (TranslateModeControl.translateMode != TranslateModeControl.DOUBLE_FLOAT_MODE) {
            binding.scDouble.isSelected = false
        }
        if (TranslateModeControl.translateMode != TranslateModeControl.FULL_SCREEN_MODE) {
            binding.scFull.isSelected = false
        }
        if (TranslateModeControl.translateMode != TranslateModeControl.JP_COMIC) {
            binding.scJp.isSelected = false
        }
        if (TranslateModeControl.translateMode != TranslateModeControl.STORY_MODE) {
            binding.scStory.isSelected = false
        }

        if (TranslateModeControl.translateMode != TranslateModeControl.AUTO_COMIC) {
            binding.scAuto.isSelected = false
        }
    }


    /**
     * Falls back to standard mode when no mode view is selected. On a tap of an already-selected
     * row nothing has been cleared, so this changes nothing. It does not notify the service
     * itself.
     */
    private fun setDefault() {
        if (!binding.scStandard.isSelected && !binding.scFast.isSelected && !binding.scDouble.isSelected && !binding.scFull.isSelected && !binding.scJp.isSelected && !binding.scStory.isSelected && !binding.scAuto.isSelected) {
            binding.scStandard.isSelected = true
            TranslateModeControl.translateMode = TranslateModeControl.STANDARD_MODE
        }
    }

    private fun bindEvent() {
        // Inverse of the seek bar mapping below: a 2500 ms delay gives progress 25. It is set
        // before the listener is attached, so it does not rewrite the delay.
        binding.seekDelay.progress = (TranslateModeControl.fastModeDelayTime * 100 / 10000).toInt()
        binding.rlStandard.setOnClickListener {
            if (!binding.scStandard.isSelected) {
                binding.scStandard.isSelected = true
                TranslateModeControl.translateMode = TranslateModeControl.STANDARD_MODE
                changeFloatModeService()
                resetTranslateMode()
            } else {
                setDefault()
            }
        }


        binding.rlFast.setOnClickListener {
            if (!binding.scFast.isSelected) {
                binding.scFast.isSelected = true
                TranslateModeControl.translateMode = TranslateModeControl.FAST_MODE
                changeFloatModeService()
                resetTranslateMode()
            } else {
                setDefault()
            }
        }


        binding.rlFull.setOnClickListener {
            if (!binding.scFull.isSelected) {
                // Full-screen mode is refused only when the user has no remaining count and the
                // translator also cannot translate images; the dialog is shown and the mode stays
                // as it was.
                if (!AppUserInfoManager.hasRemainCount() && !TranslatorManager.getInstance()
                        .supportImageTranslate()
                ) {
                    DialogUtil.showDialogOnlyConfirm(
                        requireContext(),
                        R.string.float_menu_support_full_coordinate,
                        null
                    )
                    return@setOnClickListener
                }

                TranslateModeControl.translateMode = TranslateModeControl.FULL_SCREEN_MODE
                binding.scFull.isSelected = true
                changeFloatModeService()
                resetTranslateMode()
            } else {
                setDefault()
            }
        }
        binding.rlJp.setOnClickListener {
            if (!binding.scJp.isSelected) {
                // Japanese comic mode needs a remaining count, with no image-translation
                // exception.
                if (!AppUserInfoManager.hasRemainCount()) {
                    DialogUtil.showDialogOnlyConfirm(
                        requireContext(),
                        R.string.float_menu_support_jp_coordinate,
                        null
                    )
                    return@setOnClickListener
                }
                TranslateModeControl.translateMode = TranslateModeControl.JP_COMIC
                binding.scJp.isSelected = true
                changeFloatModeService()
                resetTranslateMode()
            } else {
                setDefault()
            }
        }
        binding.rlStory.setOnClickListener {
            if (!binding.scStory.isSelected) {
                TranslateModeControl.translateMode = TranslateModeControl.STORY_MODE
                binding.scStory.isSelected = true
                changeFloatModeService()
                resetTranslateMode()
            } else {
                setDefault()
            }
        }

        binding.rlAuto.setOnClickListener {
            if (!binding.scAuto.isSelected) {
                TranslateModeControl.translateMode = TranslateModeControl.AUTO_COMIC
                binding.scAuto.isSelected = true
                changeFloatModeService()
                resetTranslateMode()
            } else {
                setDefault()
            }
        }
        // A progress of 0 is clamped to 100 ms; otherwise the delay is progress percent of 10000
        // ms, so progress 37 gives 3700 ms. The Long values keep the multiplication in Long
        // arithmetic.
        val minShowTime = 100L
        val rangeTime = 10000L
        binding.seekDelay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (progress == 0) {
                    TranslateModeControl.fastModeDelayTime = minShowTime
                } else {
                    TranslateModeControl.fastModeDelayTime = rangeTime * progress / 100
                }
                setShowTime()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // This listener sits on the scDouble view itself rather than on a row. The mode changes
        // only inside the callback given to NumberSelect.
        binding.scDouble.setOnClickListener {
            if (!binding.scDouble.isSelected) {


                NumberSelect.showNumberSelect(
                    requireContext(),
                    5,
                    2,
                    curNum
                ) {
                    binding.scDouble.isSelected = true
                    // The chosen count is saved before the mode switch and before the service is
                    // told to reload.
                    SettingDaoHelper.upDateConfig(
                        SettingEntity(
                            SettingConfigName.MULTIPLE_FLOAT_MODE_NUM,
                            it.toString()
                        )
                    )
                    curNum = it
                    binding.tvNum.text =
                        String.format(getString(R.string.translate_setting_mode_double_tip, curNum))
                    TranslateModeControl.translateMode = TranslateModeControl.DOUBLE_FLOAT_MODE
                    changeFloatModeService()
                    resetTranslateMode()
                }


            } else {
                // Deselecting double mode leaves no view selected, so setDefault falls back to
                // standard mode. The service is then notified of that change.
                binding.scDouble.isSelected = false
                setDefault()
                changeFloatModeService()
            }
        }
        binding.scChange.setOnCheckedChangeListener { _, isChecked ->
            SelectControl.setClickSwitch(isChecked)
        }

        // The standard operation style shows the standard switch row and saves the STANDARD_OPT
        // type as a string.
        binding.llOptOld.setOnClickListener {
            binding.ivOptOld.isSelected = true
            binding.ivOptNew.isSelected = false
            binding.rlStandardSwitch.visibility = View.VISIBLE
            SettingDaoHelper.upDateConfig(
                SettingEntity(
                    SettingConfigName.FLOAT_OPT_MODE,
                    FloatOptMode.STANDARD_OPT.type.toString()
                )
            )
        }

        // The menu operation style hides the standard switch row and saves the MENU_OPT type.
        binding.llOptNew.setOnClickListener {
            binding.rlStandardSwitch.visibility = View.GONE
            binding.ivOptOld.isSelected = false
            binding.ivOptNew.isSelected = true
            SettingDaoHelper.upDateConfig(
                SettingEntity(
                    SettingConfigName.FLOAT_OPT_MODE,
                    FloatOptMode.MENU_OPT.type.toString()
                )
            )
        }

    }

    /**
     * Does nothing unless the service is already running or the fragment has no activity.
     * Otherwise startService delivers the intent to the running instance, with a "config_change"
     * extra that carries the translate-mode change type.
     */
    private fun changeFloatModeService() {
        if (SmallPlaneService.isRunning()) {
            activity?.let {
                val serviceIntent = Intent(it, SmallPlaneService::class.java)
                serviceIntent.putExtra("config_change", ChangeType.TRANSLATE_MODE.type)
                it.startService(serviceIntent)
            }

        }
    }


    private fun initSetting() {
        SettingDaoHelper.getConfigInfo(SettingConfigName.MULTIPLE_FLOAT_MODE_NUM)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The result arrives asynchronously, so a fragment that is no longer added skips
                // it, because getString and the views need an attached fragment.
                if (!isAdded) return@subscribe
                curNum =
                    it.config.safeToInt(2)
                binding.tvNum.text =
                    String.format(getString(R.string.translate_setting_mode_double_tip, curNum), curNum)
            }, {
                // If the stored count cannot be read, the count resets to 2 and the label shows
                // that value.
                if (!isAdded) return@subscribe
                curNum = 2
                binding.tvNum.text = String.format(
                    getString(
                        R.string.translate_setting_mode_double_tip,
                        2
                    ),
                    curNum
                )
            })

        SettingDaoHelper.getConfigInfo(SettingConfigName.FLOAT_OPT_MODE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A stored value that cannot be parsed falls back to the MENU_OPT type. The menu
                // style hides the standard switch row, and the standard style shows it.
                if (FloatOptMode.getOptType(it.config.safeToInt(FloatOptMode.MENU_OPT.type)) == FloatOptMode.MENU_OPT) {
                    binding.rlStandardSwitch.visibility = View.GONE
                    binding.ivOptNew.isSelected = true
                    binding.ivOptOld.isSelected = false
                } else {
                    binding.rlStandardSwitch.visibility = View.VISIBLE
                    binding.ivOptNew.isSelected = false
                    binding.ivOptOld.isSelected = true
                }
            }, {
                // On a read error the failure is logged with the current thread name, and the
                // menu-style icon is selected; rlStandardSwitch visibility is not changed here.
                XLog.e(it.toString() + "thread" + Thread.currentThread().name)

                binding.ivOptNew.isSelected = true
                binding.ivOptOld.isSelected = false
            })


    }

}
