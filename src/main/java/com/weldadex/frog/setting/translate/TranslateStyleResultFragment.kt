/*
 * Shows a preview of translation results and lets the user change their look: whether the source
 * text shows, and the background colour and its transparency. initSetting loads stored text
 * colours, text size and background from SettingDaoHelper on the io scheduler and applies them on
 * the main thread. bindEvent then wires the controls so that they update the shared config object
 * and the bgColor/bgAlpha pair. Every background change rebuilds the colour from that pair.
 * onDestroy saves the config and writes the rebuilt background colour back.
 */
package com.weldadex.frog.setting.translate

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.TranslateStyleResultFragmentBinding
import com.weldadex.frog.diy.DiyTranslateResultManager
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.utils.getColor
import com.weldadex.frog.utils.pt2px
import com.weldadex.frog.utils.safeToInt
import com.weldadex.widget.color.ColorSelect
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TranslateStyleResultFragment : CBaseFragment() {
    /**
     * Text size in pixels, passed as the default to safeToInt and used when the size lookup fails.
     */
    private val DEFAULT_SIZE = pt2px(18F)

    private val binding by lazy {
        TranslateStyleResultFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Fetched once when the fragment is built; the switch edits translateOnly on this object, and
     * onDestroy saves it through saveConfigInfo.
     */
    private val config = DiyTranslateResultManager.getConfigInfo()

    companion object {
        fun newInstance() = TranslateStyleResultFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initSetting()
        bindEvent()
    }

    override fun onDestroy() {
        DiyTranslateResultManager.saveConfigInfo()
        // Stored as a signed decimal Int; for example bgAlpha 128 with white gives 0x80FFFFFF,
        // saved as "-2130706433".
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.COLOR_ALPHA_BG_RESULT,
            Color.argb(bgAlpha, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)).toString()))
        super.onDestroy()
    }

    /**
     * Alpha in 0..255, kept apart from the RGB so the seek bar and the colour choices can each
     * change one part without resetting the other.
     */
    private var bgAlpha: Int = 0
    /**
     * Only its RGB parts are read when rebuilding; it stays 0 (black) until a stored colour loads
     * or the user picks one.
     */
    private var bgColor = 0

    private fun initSetting() {
        binding.scResult.isChecked = config.translateOnly
        // Same visibility rule as the switch listener, so the preview matches the restored state.
        if (binding.scResult.isChecked){
            binding.tvSrc.visibility =View.GONE
        }else{
            binding.tvSrc.visibility =View.VISIBLE
        }

        SettingDaoHelper.getConfigInfo(SettingConfigName.COLOR_OCR_TEXT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                binding.tvSrc.setTextColor(it.config.safeToInt(0))
            }) {
                // Errors arrive asynchronously, so requireContext would throw if the fragment is
                // detached by then.
                if (isAdded) {
                    binding.tvSrc.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
                }
            }

        SettingDaoHelper.getConfigInfo(SettingConfigName.COLOR_TRANSLATE_TEXT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                binding.tvDst.setTextColor(it.config.safeToInt(0))
            }) {
                if (isAdded) {
                    binding.tvDst.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
                }
            }

        SettingDaoHelper.getConfigInfo(SettingConfigName.COLOR_ALPHA_BG_RESULT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                val color = it.config.safeToInt(0)
                binding.llBg.setBackgroundColor(color)
                // Splits the stored colour; for example 0x80000000 gives bgAlpha 128 and opaque
                // black.
                bgAlpha = Color.alpha(color)
                bgColor =Color.rgb(Color.red(color), Color.green(color), Color.blue(color))
                // Seek bar works in percent, alpha in 0..255
                binding.seekAlpha.progress = 100 *  bgAlpha/255
            }) {
                if (isAdded) {
                    // The view goes fully transparent, yet bgAlpha is 128, so the bar shows 50 and
                    // the next change yields half-transparent black.
                    binding.llBg.setBackgroundColor(Color.argb(0,0,0,0))
                    bgAlpha = 128
                    binding.seekAlpha.progress = 100 *  bgAlpha/255
                }
            }

        SettingDaoHelper.getConfigInfo(SettingConfigName.TEXT_SIZE_FLOAT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                // Read as raw pixels, matching the unit of DEFAULT_SIZE.
                binding.tvDst.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.config.safeToInt(DEFAULT_SIZE).toFloat())
            }) {
                if (isAdded) {
                    binding.tvDst.setTextSize(TypedValue.COMPLEX_UNIT_PX, DEFAULT_SIZE.toFloat())
                }
            }
    }

    private fun bindEvent() {
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.scResult.setOnCheckedChangeListener { _, isChecked ->
            config.translateOnly = isChecked
            if (isChecked) {
                binding.tvSrc.visibility = View.GONE
            } else {
                binding.tvSrc.visibility = View.VISIBLE
            }
        }

        binding.rlDstBlack.setOnClickListener {
            // Replaces only the RGB; the current bgAlpha is applied again.
            bgColor = getColor(R.color.colorBlack)
            binding.llBg.setBackgroundColor(Color.argb(bgAlpha, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)))
        }

        binding.rlDstWhite.setOnClickListener {
            bgColor = getColor(R.color.colorWhite)
            binding.llBg.setBackgroundColor(Color.argb(bgAlpha, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)))
        }

        binding.rlDstMore.setOnClickListener {
            // Any alpha in the picked colour is dropped when it is rebuilt with bgAlpha.
            ColorSelect.showColorSelect(requireContext(), getString(R.string.translate_setting_style_result_bg)) {
                bgColor = it
                binding.llBg.setBackgroundColor(Color.argb(bgAlpha, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)))
            }
        }

        binding.seekAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Skips progress set from code in initSetting, so loading does not overwrite the
                // exact stored alpha.
                if (fromUser) {
                    // Integer maths: progress 50 gives 127, so a stored 128 shown as 50 comes back
                    // as 127 once dragged.
                    bgAlpha = 255 * progress / 100

                    binding.llBg.setBackgroundColor(Color.argb(bgAlpha, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

    }
}
