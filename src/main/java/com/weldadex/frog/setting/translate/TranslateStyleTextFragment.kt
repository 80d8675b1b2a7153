/*
 * Lets the user style translation result text: background colour and opacity, source and
 * translated text colours, translated text size, and a text stroke with on/off, colour and width.
 * On activity creation, initSetting subscribes to stored values from SettingDaoHelper, which are
 * read on the io scheduler and delivered through the main-thread scheduler. bindEvent then
 * attaches listeners and sets the translate-only and stroke switches, so the progress and checked
 * changes made by the loads reach listeners that are already in place. Each control updates its
 * preview view at once and writes the new value back through SettingDaoHelper.upDateConfig as a
 * string. bgAlpha, bgColor and strokeConfig hold the current background and stroke state between
 * events, and all subscriptions live in one CompositeDisposable that is cleared with the view.
 */
package com.weldadex.frog.setting.translate

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.weldadex.base.CBaseFragment
import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.databinding.TranslateStyleTextFragmentBinding
import com.weldadex.frog.diy.DiyTranslateResultManager
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.room.SettingValueHelper
import com.weldadex.frog.room.config.TextStrokeConfig
import com.weldadex.frog.utils.getColor
import com.weldadex.frog.utils.pt2px
import com.weldadex.frog.utils.safeToInt
import com.weldadex.frog.utils.toJson
import com.weldadex.frog.utils.GsonUtil
import com.weldadex.frog.utils.XLog
import com.weldadex.widget.color.ColorSelect

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.math.roundToInt

class TranslateStyleTextFragment : CBaseFragment() {
    /**
     * Inflated lazily from layoutInflater on first access; onCreateView and every listener go
     * through this one binding instance.
     */
    private val binding by lazy { TranslateStyleTextFragmentBinding.inflate(layoutInflater) }
    /**
     * Text size bounds in pixels from pt2px. The seekBar formulas treat progress as a percentage
     * mapped linearly between MIN_SIZE and MAX_SIZE, and DEFAULT_SIZE is used when no stored size
     * is read.
     */
    private val MIN_SIZE = pt2px(8f)
    private val DEFAULT_SIZE = pt2px(18f)
    private val MAX_SIZE = pt2px(35f)
    /**
     * Stroke width bounds for seekWidth, mapped like the size bounds but with float division, so
     * widths between whole numbers are kept.
     */
    private val MIN_WIDTH = 1
    private val MAX_WIDTH = 10
    /**
     * Background opacity (0..255) and colour are kept apart so the alpha seek bar and the colour
     * buttons can each change one part; saveBgAlpha recombines them into one ARGB value.
     */
    var bgAlpha: Int = 0
    var bgColor: Int = 0
    /**
     * Current stroke settings, mutated by the stroke listeners and written as JSON by
     * saveStrokeInfo; initSetting may replace this object with one parsed from storage.
     */
    var strokeConfig: TextStrokeConfig = SettingValueHelper.textStrokeConfig
    /**
     * Settings object whose translateOnly flag the scResult switch changes before asking
     * DiyTranslateResultManager to save.
     */
    private val config: DiyTranslateResultManager.ConfigInfo =
        DiyTranslateResultManager.getConfigInfo()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initSetting()
        bindEvent()
    }

    override fun onDestroyView() {
        // Disposes pending loads so their callbacks stop touching binding once the view is gone;
        // clear, unlike dispose, leaves the container usable for a new view.
        disposables.clear()
        super.onDestroyView()
    }

    private fun bindEvent() {
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.rlBgWhite.setOnClickListener {
            bgColor = getColor(R.color.colorWhite)
            // Only the RGB parts of the new colour are used with the current bgAlpha, so switching
            // to white keeps the chosen opacity.
            binding.llBg.setBackgroundColor(Color.argb(bgAlpha, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)))
            // Colour buttons save at once, while the alpha seek bar saves only when a drag ends.
            saveBgAlpha()

        }
        binding.rlBgBlack.setOnClickListener {
            bgColor = getColor(R.color.colorBlack)
            binding.llBg.setBackgroundColor(Color.argb(bgAlpha, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)))
            saveBgAlpha()
        }
        binding.rlBgMore.setOnClickListener {
            // bgColor changes only inside the picker callback, so the preview and stored value
            // stay as they are until a colour is delivered.
            ColorSelect.showColorSelect(requireContext(), getString(R.string.translate_setting_style_result_bg)) {
                bgColor = it
                binding.llBg.setBackgroundColor(Color.argb(bgAlpha, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)))
                saveBgAlpha()
            }
        }
        binding.seekAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags change bgAlpha, so progress set by initSetting does not replace
                // the loaded alpha with a rounded one. Example: progress 50 gives 255 * 50 / 100 =
                // 127 with integer division.
                if (fromUser) {
                    bgAlpha = 255 * progress / 100
                    binding.llBg.setBackgroundColor(Color.argb(bgAlpha, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Writing once per drag avoids a store write on every progress step.
                saveBgAlpha()
            }

        })
        binding.scResult.setOnCheckedChangeListener { buttonView, isChecked ->
            config.translateOnly = isChecked
            if (isChecked) {
                // Hiding tvSrc previews translate-only output.
                binding.tvSrc.visibility = View.GONE
            } else {
                binding.tvSrc.visibility = View.VISIBLE
            }
            // Setting scResult.isChecked at the end of bindEvent also runs this listener when the
            // value differs from the switch's state, which saves the config again.
            DiyTranslateResultManager.saveConfigInfo()

        }
        //原文
        binding.rlSrcWhite.setOnClickListener {
            // The source colour is stored as the decimal string of its ARGB int, the form
            // initSetting reads back with safeToInt.
            SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.COLOR_OCR_TEXT, ContextCompat.getColor(requireContext(),
                R.color.colorWhite).toString()))
            binding.tvSrc.setTextColor(getColor(R.color.colorWhite))
        }
        binding.rlSrcBlack.setOnClickListener {
            SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.COLOR_OCR_TEXT, ContextCompat.getColor(requireContext(),
                R.color.colorBlack).toString()))
            binding.tvSrc.setTextColor(getColor(R.color.colorBlack))
        }
        binding.rlSrcMore.setOnClickListener {
            ColorSelect.showColorSelect(requireContext(), getString(R.string.translate_setting_style_text_ocr_tip_desc)) {
                SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.COLOR_OCR_TEXT, it.toString()))
                binding.tvSrc.setTextColor(it)
            }
        }
        //译文
        binding.rlDstWhite.setOnClickListener {
            SettingDaoHelper.upDateConfig(
                SettingEntity(
                    SettingConfigName.COLOR_TRANSLATE_TEXT, ContextCompat.getColor(
                        requireContext(),
                        R.color.colorWhite
                    ).toString()
                )
            )
            binding.tvDst.setTextColor(getColor(R.color.colorWhite))
        }
        binding.rlDstBlack.setOnClickListener {
            SettingDaoHelper.upDateConfig(
                SettingEntity(
                    SettingConfigName.COLOR_TRANSLATE_TEXT, ContextCompat.getColor(
                        requireContext(),
                        R.color.colorBlack
                    ).toString()
                )
            )
            binding.tvDst.setTextColor(getColor(R.color.colorBlack))
        }
        binding.rlDstMore.setOnClickListener {
            ColorSelect.showColorSelect(
                requireContext(),
                getString(R.string.translate_setting_style_text_result_tip_desc)
            ) {
                SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.COLOR_TRANSLATE_TEXT, it.toString()))
                binding.tvDst.setTextColor(it)
            }
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs for drags and programmatic changes alike, so the progress set in initSetting
            // also resizes tvDst. Integer division gives whole pixels; progress 0 gives MIN_SIZE
            // and 100 gives MAX_SIZE.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val realSize = MIN_SIZE + progress * (MAX_SIZE - MIN_SIZE) / 100
                binding.tvDst.setStrokeViewTextSize(0, realSize.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Recomputed from the final progress with the same formula, so the stored size
                // matches the last preview.
                val realSize = MIN_SIZE + seekBar.progress * (MAX_SIZE - MIN_SIZE) / 100
                SettingDaoHelper.upDateConfig(
                    SettingEntity(
                        SettingConfigName.TEXT_SIZE_FLOAT,
                        realSize.toString()
                    )
                )
            }
        })
        binding.seekWidth.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // This runs for programmatic progress changes too, so setting seekWidth.progress on
            // load overwrites strokeConfig.width with the value the rounded progress maps back
            // to.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Float division keeps fractional widths; progress 0 gives 1 and progress 100
                // gives 10.
                val realSize = MIN_WIDTH + progress * (MAX_WIDTH - MIN_WIDTH) / 100f
                strokeConfig.width = realSize
                binding.tvDst.setStroke(
                    strokeConfig.open,
                    strokeConfig.color,
                    strokeConfig.width
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The whole stroke config is stored only when the drag ends; during the drag only
                // the preview changes.
                saveStrokeInfo()
            }
        })
        binding.scStroke.setOnCheckedChangeListener { buttonView, isChecked ->
            strokeConfig.open = isChecked
            if (isChecked) {
                binding.llStrokeConfig.visibility = View.VISIBLE
            } else {
                binding.llStrokeConfig.visibility = View.GONE
            }
            binding.tvDst.setStroke(
                strokeConfig.open,
                strokeConfig.color,
                strokeConfig.width
            )
            saveStrokeInfo()
        }

        binding.rlStrokeWhite.setOnClickListener {
            // Only the colour changes; open and width are passed as they are, so the preview shows
            // the full current stroke.
            strokeConfig.color = getColor(R.color.colorWhite)
            binding.tvDst.setStroke(
                strokeConfig.open,
                strokeConfig.color,
                strokeConfig.width
            )
            saveStrokeInfo()
        }
        binding.rlStrokeBlack.setOnClickListener {
            strokeConfig.color = getColor(R.color.colorBlack)
            binding.tvDst.setStroke(
                strokeConfig.open,
                strokeConfig.color,
                strokeConfig.width
            )
            saveStrokeInfo()
        }

        binding.rlStrokeMore.setOnClickListener {
            ColorSelect.showColorSelect(
                requireContext(),
                getString(R.string.translate_setting_style_text_stroke_color)
            ) {
                strokeConfig.color = it
                binding.tvDst.setStroke(
                    strokeConfig.open,
                    strokeConfig.color,
                    strokeConfig.width
                )
                saveStrokeInfo()
            }
        }
        // Applied after the listeners are attached, so the scResult listener sets tvSrc visibility
        // for the stored value.
        binding.scResult.isChecked = config.translateOnly
        // The switch and preview start from SettingValueHelper.textStrokeConfig; initSetting may
        // later replace strokeConfig with the stored JSON and update the switch.
        binding.scStroke.isChecked = SettingValueHelper.textStrokeConfig.open
        if (binding.scStroke.isChecked) {
            binding.llStrokeConfig.visibility = View.VISIBLE
        } else {
            binding.llStrokeConfig.visibility = View.GONE
        }
        binding.tvDst.setStroke(
            SettingValueHelper.textStrokeConfig.open,
            SettingValueHelper.textStrokeConfig.color,
            SettingValueHelper.textStrokeConfig.width
        )
    }


    /**
     * Starts one load per stored setting; each reads on the io scheduler, applies the value on the
     * main thread, and on error applies a fallback or does nothing.
     */
    private fun initSetting() {
        disposables.add(SettingDaoHelper.getConfigInfo(SettingConfigName.COLOR_OCR_TEXT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    binding.tvSrc.setTextColor(it.config.safeToInt(0))
                },
                {
                    // On a read error the source colour falls back to black, taken from the
                    // application context rather than the fragment's.
                    binding.tvSrc.setTextColor(ContextCompat.getColor(FrogApp.frogAppInstance, R.color.colorBlack))
                }
            ))

        disposables.add(SettingDaoHelper.getConfigInfo(SettingConfigName.COLOR_TRANSLATE_TEXT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    binding.tvDst.setTextColor(it.config.safeToInt(0))
                },
                {
                    binding.tvDst.setTextColor(ContextCompat.getColor(FrogApp.frogAppInstance, R.color.colorBlack))
                }
            ))

        disposables.add(SettingDaoHelper.getConfigInfo(SettingConfigName.TEXT_SIZE_FLOAT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The stored value is in pixels and the reverse mapping gives the seek bar
                    // position. Setting progress fires onProgressChanged, which resizes tvDst to
                    // the size the rounded-down progress maps back to, possibly a little below the
                    // stored size.
                    binding.tvDst.setStrokeViewTextSize(0, it.config.safeToInt(DEFAULT_SIZE).toFloat())
                    binding.seekBar.progress = (it.config.safeToInt(DEFAULT_SIZE) - MIN_SIZE) * 100 / (MAX_SIZE - MIN_SIZE)
                },
                {
                    binding.tvDst.setStrokeViewTextSize(0, DEFAULT_SIZE.toFloat())
                    // With no stored size the preview uses DEFAULT_SIZE and the seek bar gets its
                    // position by the same reverse formula.
                    binding.seekBar.progress = (DEFAULT_SIZE - MIN_SIZE) * 100 / (MAX_SIZE - MIN_SIZE)
                }
            ))

        disposables.add(SettingDaoHelper.getConfigInfo(SettingConfigName.COLOR_ALPHA_BG_RESULT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val color = it.config.safeToInt(0)
                    // Applies the stored ARGB background to the preview only; bgAlpha and bgColor
                    // stay unchanged here.
                    binding.llBg.setBackgroundColor(color)
                },
                {
                }
            ))
        disposables.add(SettingDaoHelper.getConfigInfo(SettingConfigName.FLOAT_TEXT_STROKE_INFO)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val config = GsonUtil.fromJson(it.config, TextStrokeConfig::class.java)
                    // A null parse leaves strokeConfig as it was. Setting scStroke runs its
                    // listener when the state changes, which saves the stroke settings.
                    if (config != null) {
                        strokeConfig = config
                        binding.scStroke.isChecked = config.open
                    }
                },
                {

                }
            ))

        disposables.add(SettingDaoHelper.getConfigInfo(SettingConfigName.COLOR_ALPHA_BG_RESULT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val color = it.config.safeToInt(0)
                    binding.llBg.setBackgroundColor(color)
                    // The stored int is split into alpha and an opaque RGB colour so a later edit
                    // to one keeps the other. Example: alpha 127 gives progress 127 * 100 / 255 =
                    // 49, and bgAlpha stays 127 because the seek listener ignores non-user
                    // changes.
                    bgAlpha = Color.alpha(color)
                    bgColor = Color.rgb(Color.red(color), Color.green(color), Color.blue(color))
                    binding.seekAlpha.progress = bgAlpha * 100 / 255
                },
                {
                    // The fallback is applied only while the fragment is added. bgAlpha 128 gives
                    // progress 128 * 100 / 255 = 50, and bgColor keeps 0, so a later save stores
                    // black at that alpha.
                    if (isAdded) {
                        binding.llBg.setBackgroundColor(0)
                        bgAlpha = 128
                        binding.seekAlpha.progress = bgAlpha * 100 / 255
                    }
                }
            ))
        disposables.add(SettingDaoHelper.getConfigInfo(SettingConfigName.FLOAT_TEXT_STROKE_INFO)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    XLog.e("SettingValueHelper FLOAT_ALPHA =" + it.config)
                    var config = GsonUtil.fromJson(it.config, TextStrokeConfig::class.java)
                    // Missing or unparsable JSON yields a default TextStrokeConfig whose colour is
                    // set from R.color.color_405BFF.
                    if (config == null) {
                        config = TextStrokeConfig()
                        config.color = getColor(R.color.color_405BFF)
                    }
                    strokeConfig = config
                    // Width maps to the nearest progress, and onProgressChanged maps it back.
                    // For example, a stored 5.5 gives progress 50, which becomes width 1 + 50 * 9
                    // / 100 = 5.5.
                    binding.seekWidth.progress = ((strokeConfig.width - MIN_WIDTH) * 100 / (MAX_WIDTH - MIN_WIDTH)).roundToInt()
                },
                {
                    // On error the seek bar goes to progress 0, which onProgressChanged maps to
                    // width 1.
                    binding.seekWidth.progress = (1 - MIN_WIDTH) * 100 / (MAX_WIDTH - MIN_WIDTH)
                }
            ))
    }

    /**
     * Combines bgAlpha with bgColor's RGB into one ARGB int and stores it as a decimal string
     * under COLOR_ALPHA_BG_RESULT, the key initSetting reads for the background.
     */
    fun saveBgAlpha() {
        SettingDaoHelper.upDateConfig(
            SettingEntity(
                SettingConfigName.COLOR_ALPHA_BG_RESULT,
                Color.argb(bgAlpha, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)).toString()
            )
        )
    }

    /**
     * Serialises the whole strokeConfig to JSON under FLOAT_TEXT_STROKE_INFO, the key both stroke
     * loads in initSetting parse.
     */
    fun saveStrokeInfo() {
        SettingDaoHelper.upDateConfig(
            SettingEntity(
                SettingConfigName.FLOAT_TEXT_STROKE_INFO,
                strokeConfig.toJson()
            )
        )
    }

    companion object {
        /**
         * Takes no arguments; all state comes from stored settings once the view is created.
         */
        fun newInstance(): TranslateStyleTextFragment {
            return TranslateStyleTextFragment()
        }
    }
}
