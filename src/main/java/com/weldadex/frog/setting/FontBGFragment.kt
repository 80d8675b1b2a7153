/*
 * Lets the user pick the source text colour, translated text colour, background colour and alpha,
 * translated text size and floating-icon alpha, showing each choice at once on preview views.
 * onActivityCreated runs three steps in order: it loads the two language labels from stored
 * settings, sets the seek bars and previews from ColorManager, FontManager and FloatAlphaManager,
 * and then attaches listeners. The colour buttons and seek bar listeners write back to those
 * managers and refresh the matching preview. The background preview is always redrawn from
 * ColorManager.translateBgColorWithAlpha, so colour and alpha changes meet in one place.
 */
package com.weldadex.frog.setting

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.SettingFragmentFontBgBinding
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.utils.ColorManager
import com.weldadex.frog.utils.FloatAlphaManager
import com.weldadex.frog.utils.FontManager
import com.weldadex.frog.utils.safeToInt
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import top.defaults.colorpicker.ColorPickerPopup

class FontBGFragment : Fragment(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance() = FontBGFragment()
    }

    /**
     * The layout is inflated once, with no parent, so onCreateView hands back this same root view
     * each time it is called.
     */
    private val binding: SettingFragmentFontBgBinding by lazy {
        DataBindingUtil.inflate<SettingFragmentFontBgBinding>(
            layoutInflater,
            R.layout.setting_fragment_font_bg,
            null,
            false
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        binding.root

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupView runs before bindEvent, so setting the initial seek bar progress does not reach
        // the listeners and write the loaded values back.
        initSetting()
        setupView()
        bindEvent()
    }

    /**
     * Both queries run on the IO scheduler and post to the main thread. The error handlers are
     * empty, so a failed read leaves the label text unchanged. The stored config value is used as
     * an index into the languages_tip array.
     */
    private fun initSetting() {
        val array = context!!.resources.getStringArray(R.array.languages_tip)
        SettingDaoHelper.getConfigInfo(SettingConfigName.OCR_LANGUAGE)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val ocrLanguageId = it.config.safeToInt(0)
                binding.translateSrc.text = array[ocrLanguageId]
            }, {})

        SettingDaoHelper.getConfigInfo(SettingConfigName.TRANSLATE_LANGUAGE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val translateLanguageId = it.config.safeToInt(0)
                binding.translateDst.text = array[translateLanguageId]
            }, {})
    }

    private fun setupView() {
        binding.translateSrc.setTextColor(ColorManager.inputColor)
        binding.translateDst.setTextColor(ColorManager.outputColor)
        val Alpha = ColorManager.translateAlpha
        // seek bar range 0..100 maps to alpha 0..255
        binding.seekBar.progress = Alpha * 100 / 255
        binding.llBg.setBackgroundColor(ColorManager.translateBgColorWithAlpha)

        // This maps the font size linearly onto 0..100 using integer arithmetic. For example, if
        // MIN_SIZE were 20 and MAX_SIZE 60, a size of 40 gives (20 * 100) / 40 = 50.
        val progress = (FontManager.fontSize - FontManager.MIN_SIZE) * 100 / (FontManager.MAX_SIZE - FontManager.MIN_SIZE)
        binding.seekBarText.progress = progress
        binding.translateDst.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontManager.fontSize.toFloat())

        // This maps alpha from MIN_ALPHA..MAX_ALPHA onto 0..100, and toInt truncates the result.
        // The preview image gets the raw alpha value.
        val floatProgress = (100 * (FloatAlphaManager.alpha - FloatAlphaManager.MIN_ALPHA) / (FloatAlphaManager.MAX_ALPHA - FloatAlphaManager.MIN_ALPHA)).toInt()
        binding.seekBarFloat.progress = floatProgress
        binding.ivFloat.alpha = FloatAlphaManager.alpha
    }

    private fun bindEvent() {
        binding.inputBlack.setOnClickListener(this)
        binding.inputWhite.setOnClickListener(this)
        binding.inputMore.setOnClickListener(this)

        binding.outputBlack.setOnClickListener(this)
        binding.outputWhite.setOnClickListener(this)
        binding.outputMore.setOnClickListener(this)

        binding.bgBlack.setOnClickListener(this)
        binding.bgWhite.setOnClickListener(this)
        binding.bgMore.setOnClickListener(this)

        // This converts progress back to 0..255, so progress 100 gives 255 and 50 gives 127. The
        // new alpha is stored in ColorManager and the background preview is rebuilt from it.
        // Progress 0 gives alpha 0 on both branches.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (progress == 0) {
                    ColorManager.translateAlpha = 0
                    binding.llBg.setBackgroundColor(ColorManager.translateBgColorWithAlpha)
                } else {
                    ColorManager.translateAlpha = progress * 255 / 100
                    binding.llBg.setBackgroundColor(ColorManager.translateBgColorWithAlpha)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        binding.seekBarText.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // While the bar is dragged, only the preview text size changes. The size is handed to
            // FontManager.saveFontSize only when tracking stops. The output colour is applied
            // again on each change.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val textSize = FontManager.MIN_SIZE + progress * (FontManager.MAX_SIZE - FontManager.MIN_SIZE) / 100
                binding.translateDst.setTextColor(ColorManager.outputColor)
                binding.translateDst.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // This uses the same formula as onProgressChanged, so the saved size matches the
                // last size shown in the preview.
                val textSize = FontManager.MIN_SIZE + seekBar.progress * (FontManager.MAX_SIZE - FontManager.MIN_SIZE) / 100
                FontManager.saveFontSize(textSize)
            }
        })

        binding.seekBarFloat.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val all = (FloatAlphaManager.MAX_ALPHA - FloatAlphaManager.MIN_ALPHA)
                // Only changes made by the user are written to FloatAlphaManager, so any progress
                // set from code leaves the stored alpha alone.
                if (fromUser) {
                    val alpha = FloatAlphaManager.MIN_ALPHA + (progress * all / 100)
                    FloatAlphaManager.alpha = alpha
                    binding.ivFloat.alpha = alpha
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }

    override fun onClick(v: View?) {
        // A null view matches no branch and does nothing. Each black or white button looks up the
        // colour resource and applies it to both the preview and ColorManager.
        when (v?.id) {
            R.id.input_black -> {
                binding.translateSrc.setTextColor(ContextCompat.getColor(v.context, R.color.colorBlack))
                ColorManager.inputColor = ContextCompat.getColor(v.context, R.color.colorBlack)
            }
            R.id.input_white -> {
                binding.translateSrc.setTextColor(ContextCompat.getColor(v.context, R.color.colorWhite))
                ColorManager.inputColor = ContextCompat.getColor(v.context, R.color.colorWhite)
            }
            R.id.input_more -> {

                // The picker starts from the current default colour of the source preview. When
                // the user confirms a colour, it is copied to the preview and to
                // ColorManager.inputColor.
                ColorPickerPopup.Builder(requireContext())
                    .initialColor(binding.translateSrc.textColors.defaultColor)
                    .enableBrightness(true)
                    .enableAlpha(true)
                    .okTitle(getString(R.string.confirm))
                    .cancelTitle(getString(R.string.cancel))
                    .showIndicator(true)
                    .build()
                    .show(v, object : ColorPickerPopup.ColorPickerObserver() {
                        override fun onColorPicked(color: Int) {
                            binding.translateSrc.setTextColor(color)
                            ColorManager.inputColor = color
                        }
                    })
            }
            R.id.output_black -> {
                binding.translateDst.setTextColor(ContextCompat.getColor(v.context, R.color.colorBlack))
                ColorManager.outputColor = ContextCompat.getColor(v.context, R.color.colorBlack)
            }
            R.id.output_white -> {
                binding.translateDst.setTextColor(ContextCompat.getColor(v.context, R.color.colorWhite))
                ColorManager.outputColor = ContextCompat.getColor(v.context, R.color.colorWhite)
            }
            R.id.output_more -> {

                // This works the same way as the input picker, but it reads from and writes to the
                // translated text preview and ColorManager.outputColor.
                ColorPickerPopup.Builder(requireContext())
                    .initialColor(binding.translateDst.textColors.defaultColor)
                    .enableBrightness(true)
                    .enableAlpha(true)
                    .okTitle(getString(R.string.confirm))
                    .cancelTitle(getString(R.string.cancel))
                    .showIndicator(true)
                    .build()
                    .show(v, object : ColorPickerPopup.ColorPickerObserver() {
                        override fun onColorPicked(color: Int) {
                            binding.translateDst.setTextColor(color)
                            ColorManager.outputColor = color
                        }
                    })
            }

            R.id.bg_black -> {
                // After setTranslateBgColor, the preview is redrawn from translateBgColorWithAlpha
                // rather than from the raw colour, so the seek bar alpha stays applied.
                ColorManager.setTranslateBgColor(ContextCompat.getColor(v.context, R.color.colorBlack))
                binding.llBg.setBackgroundColor(ColorManager.translateBgColorWithAlpha)
            }
            R.id.bg_white -> {
                ColorManager.setTranslateBgColor(ContextCompat.getColor(v.context, R.color.colorWhite))
                binding.llBg.setBackgroundColor(ColorManager.translateBgColorWithAlpha)
            }
            R.id.bg_more -> {

                // The picker opens with the combined colour-and-alpha value. Any picked colour
                // goes through setTranslateBgColor, and the preview is again drawn from
                // translateBgColorWithAlpha.
                ColorPickerPopup.Builder(requireContext())
                    .initialColor(ColorManager.translateBgColorWithAlpha)
                    .enableBrightness(true)
                    .enableAlpha(true)
                    .okTitle(getString(R.string.confirm))
                    .cancelTitle(getString(R.string.cancel))
                    .showIndicator(true)
                    .build()
                    .show(v, object : ColorPickerPopup.ColorPickerObserver() {
                        override fun onColorPicked(color: Int) {
                            ColorManager.setTranslateBgColor( color)
                            binding.llBg.setBackgroundColor(ColorManager.translateBgColorWithAlpha)
                        }
                    })
            }
        }
    }


}
