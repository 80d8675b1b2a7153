/*
 * Lets the user set the size and padding of a preview box, llDiySize, that holds OCR and
 * translation text. Separate width, height and padding are kept for portrait and landscape in a
 * config object. onActivityCreated runs setupView, which applies the stored values and colours
 * before any listener exists, and then bindEvent, which wires the switch, the orientation radio
 * group and three sliders. Slider moves rewrite the config fields for whichever shape the screen
 * has now, and saveConfigInfo is called on destroy. The slider formulas in setSeekBar*Progress and
 * initSeekBarInfo invert each other.
 */
package com.weldadex.frog.diy

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.FragmentDiySizeBinding
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.utils.ShowTimeManager
import com.weldadex.frog.utils.SystemInfo
import com.weldadex.frog.utils.XLog
import com.weldadex.frog.utils.dp2Px

class DiySizeFragment : CBaseFragment() {

    /**
     * True only while a finger is on one of the three sliders, so progress set in code, such as by
     * initSeekBarInfo, leaves config untouched.
     */
    private var seekStart = false
    private val binding by lazy { FragmentDiySizeBinding.inflate(layoutInflater) }
    /**
     * Fetched once when the fragment is built, and every listener below edits this same object in
     * place.
     */
    private val config = DiyTranslateResultManager.getConfigInfo()

    companion object {
        @JvmStatic
        fun newInstance(): DiySizeFragment {
            return DiySizeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupView()
        bindEvent()
    }

    /**
     * Runs after every edit this screen makes to config, so saveConfigInfo gets them all at once.
     */
    override fun onDestroy() {
        DiyTranslateResultManager.saveConfigInfo()
        super.onDestroy()
    }

    /**
     * Runs before bindEvent, so setting switchDiy and the radio buttons here fires none of the
     * listeners.
     */
    private fun setupView() {
        binding.tvOcr.movementMethod = ScrollingMovementMethod()
        binding.tvTranslate.movementMethod = ScrollingMovementMethod()

        // 只返回翻译结果
        if (config.translateOnly) {
            binding.tvOcr.visibility = View.GONE
            binding.divide.visibility = View.GONE
        }


        binding.switchDiy.isChecked = config.diyOpen
        if (config.diyOpen) {
            binding.llSetting.visibility = View.VISIBLE
        } else {
            binding.llSetting.visibility = View.GONE
        }

        if (ShowTimeManager.isOpenShowTime()) {
            binding.timer.visibility = View.VISIBLE
            binding.timer.text = ShowTimeManager.autoShowTime.toString()
        } else {
            binding.timer.visibility = View.GONE
        }

        val padding: Int
        if (config.diyOpen) {
            XLog.e("verticalOrientation${config.verticalOrientation}")
            // Here the saved choice in config picks the orientation, but setControlHeight later
            // applies size and padding again based on the screen's actual shape.
            if (config.verticalOrientation) {
                binding.rbV.isChecked = true
                binding.rbH.isChecked = false
                padding = config.verticalPadding
                setScreenOrientation(true)
                setSize(config.verticalWidth, config.verticalHeight)
            } else {
                binding.rbV.isChecked = false
                binding.rbH.isChecked = true
                padding = config.horizontalPadding
                setScreenOrientation(false)
                setSize(config.horizontalWidth, config.horizontalHeight)
            }
            binding.tvOcr.setPadding(padding, padding, padding, padding)
            binding.tvTranslate.setPadding(padding, padding, padding, padding)
        }
        // setControlHeight must run before initSeekBarInfo, because it replaces zero paddings with
        // the layout default, and the padding slider position is computed from that value.
        setControlHeight()
        initSeekBarInfo()
        initBgColorSize()
    }

    private fun initBgColorSize() {
        binding.llDiySize.setBackgroundColor(SettingValueHelper.bgWithAlpha)
        binding.tvOcr.setTextColor(SettingValueHelper.ocrTextColor)
        binding.tvTranslate.setTextColor(SettingValueHelper.translateColor)

        // floatSize is applied as raw pixels, not sp.
        binding.tvOcr.setTextSize(TypedValue.COMPLEX_UNIT_PX, SettingValueHelper.floatSize.toFloat())
        binding.tvTranslate.setTextSize(TypedValue.COMPLEX_UNIT_PX, SettingValueHelper.floatSize.toFloat())
    }

    private fun bindEvent() {
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        // Turning the switch on checks rbV, which runs rgScreen's listener when rbH was selected
        // and so sets verticalOrientation; turning it off asks for portrait.
        binding.switchDiy.setOnCheckedChangeListener { _, isChecked ->
            config.diyOpen = isChecked
            if (config.diyOpen) {
                binding.llSetting.visibility = View.VISIBLE
                binding.rbV.isChecked = true
            } else {
                binding.llSetting.visibility = View.GONE
                setScreenOrientation(true)
            }
        }

        // All three slider listeners share seekStart, so each writes config only during a user
        // drag.
        binding.seekBarWidth.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (seekStart) {
                    setSeekBarWidthProgress(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seekStart = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekStart = false
            }

        })

        binding.seekBarHeight.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (seekStart) {
                    setSeekBarHeightProgress(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seekStart = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekStart = false
            }

        })

        binding.seekBarPadding.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (seekStart) {
                    setPadding(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seekStart = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekStart = false
            }

        })

        // Stores the chosen orientation and asks the activity to use it.
        binding.rgScreen.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.rb_h -> {
                    config.verticalOrientation = false
                    setScreenOrientation(false)
                }
                R.id.rb_v -> {
                    config.verticalOrientation = true
                    setScreenOrientation(true)
                }
            }
        }
    }

    /**
     * true means portrait; an orientation is requested only when the current one is the opposite,
     * so a screen that already matches is left alone.
     */
    private fun setScreenOrientation(ver: Boolean) {
        if (ver) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    private fun setSize(w: Int, h: Int) {
        val p = binding.llDiySize.layoutParams
        p.width = w
        p.height = h
        binding.llDiySize.layoutParams = p
    }

    /**
     * Gives the control area half the screen height and applies the width, height and padding
     * stored for the screen's current shape; for example, a 1080x2340 screen uses the vertical
     * values. A stored padding of 0 counts as unset and is replaced with tvOcr's start padding
     * from the layout, which is also written into config.
     */
    private fun setControlHeight() {
        val p = binding.llControlSize.layoutParams
        SystemInfo.initData(requireContext())
        p.height = SystemInfo.screenHeight / 2
        binding.llControlSize.layoutParams = p
        val padding: Int
        val width: Int
        val height: Int
        val defaultPadding = binding.tvOcr.paddingStart
        if (SystemInfo.screenHeight > SystemInfo.screenWidth) {
            // 竖屏状态
            width = config.verticalWidth
            height = config.verticalHeight
            if (config.verticalPadding == 0) {
                config.verticalPadding = defaultPadding
            }
            padding = config.verticalPadding

        } else {
            // 横屏状态
            width = config.horizontalWidth
            height = config.horizontalHeight
            if (config.horizontalPadding == 0) {
                config.horizontalPadding = defaultPadding
            }
            padding = config.horizontalPadding
        }
        val pDiy = binding.llDiySize.layoutParams
        pDiy.width = width
        pDiy.height = height
        binding.llDiySize.layoutParams = pDiy
        binding.tvOcr.setPadding(padding, padding, padding, padding)
        binding.tvTranslate.setPadding(padding, padding, padding, padding)
    }

    /**
     * Positions the sliders to match the stored sizes by inverting the setSeekBar formulas:
     * screenWidth 1080 and verticalWidth 690 give (690-300)*100/780 = 50. With nothing saved yet,
     * the width and height sliders go to 100 and the padding slider keeps its layout value.
     */
    private fun initSeekBarInfo() {
        if (isVertical()) {
            if (!config.verticalSet) {
                binding.seekBarWidth.progress = 100
                binding.seekBarHeight.progress = 100
            } else {
                binding.seekBarWidth.progress =
                    (config.verticalWidth - 300) * 100 / (SystemInfo.screenWidth - 300)
                binding.seekBarHeight.progress =
                    (config.verticalHeight - 200) * 100 / (SystemInfo.screenHeight / 2 - 200)
                binding.seekBarPadding.progress =
                    config.verticalPadding * 100 / 30.dp2Px()
            }
        } else {
            if (!config.horizontalSet) {
                binding.seekBarWidth.progress = 100
                binding.seekBarHeight.progress = 100
            } else {
                binding.seekBarWidth.progress =
                    (config.horizontalWidth - 300) * 100 / (SystemInfo.screenWidth - 300)
                binding.seekBarHeight.progress =
                    (config.horizontalHeight - 200) * 100 / (SystemInfo.screenHeight / 2 - 200)
                binding.seekBarPadding.progress =
                    config.horizontalPadding * 100 / 30.dp2Px()
            }
        }
    }

    // max = SystemInfo.screenWidth  min =300
    private fun setSeekBarWidthProgress(progress: Int) {
        // Maps 0..100 linearly onto 300..screenWidth px and stores the result for the current
        // screen shape; with screenWidth 1080, progress 50 gives 300 + 780*50/100 = 690.
        val width = if (isVertical()) {
            config.verticalWidth = 300 + (SystemInfo.screenWidth - 300)*progress/100
            config.verticalWidth
        } else {
            config.horizontalWidth = 300 + (SystemInfo.screenWidth - 300)*progress/100
            config.horizontalWidth
        }
        val p = binding.llDiySize.layoutParams
        p.width = width
        binding.llDiySize.layoutParams = p
    }

    // max = SystemInfo.screenHeight/2  min =200
    private fun setSeekBarHeightProgress(progress: Int) {
        // Uses the same mapping onto 200..half the screen height; screenHeight 2340 and progress
        // 50 give 200 + 970*50/100 = 685.
        val height = if (isVertical()) {
            config.verticalHeight = 200 + (SystemInfo.screenHeight/2- 200)*progress/100
            config.verticalHeight
        } else {
            config.horizontalHeight = 200 + (SystemInfo.screenHeight/2- 200)*progress/100
            config.horizontalHeight
        }
        val p = binding.llDiySize.layoutParams
        p.height = height
        binding.llDiySize.layoutParams = p
    }

    // max = 30.dp2Px() min = 0
    private fun setPadding(progress: Int) {
        // The integer math truncates: if 30.dp2Px() were 90, progress 33 would give 2970/100 = 29
        // px. The result is applied to both text views and stored for the current screen shape.
        val pd = 30.dp2Px()*progress/100
        binding.tvOcr.setPadding(pd, pd, pd, pd)
        binding.tvTranslate.setPadding(pd, pd, pd, pd)
        if (isVertical()) {
            config.verticalPadding = pd
        } else {
            config.horizontalPadding = pd
        }
    }

    /**
     * Decides from the screen's current dimensions, not from config.verticalOrientation, so slider
     * edits go to the value set that matches what is on screen.
     */
    private fun isVertical(): Boolean {
        SystemInfo.initData(requireContext())
        return SystemInfo.screenHeight > SystemInfo.screenWidth
    }
}
