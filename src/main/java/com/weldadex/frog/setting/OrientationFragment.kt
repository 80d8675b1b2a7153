/*
 * Settings screen for how recognized text is laid out: horizontal or vertical, left-to-right or
 * right-to-left, a threshold, and black or white text colour. Each choice is written straight into
 * the shared DirectionControl state; the fragment itself keeps only the source language and that
 * language's characters for the preview. When the activity is created it loads the OCR and
 * translation language settings on an IO thread and fills the preview on the main thread, then
 * syncs the check marks and colours from DirectionControl, and only then wires the listeners.
 * Every layout change rebuilds the preview through getStringFromControl, and showThreshold keeps
 * the threshold row in step with the layout.
 */
package com.weldadex.frog.setting

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.weldadex.frog.R
import com.weldadex.frog.common.LanguageType
import com.weldadex.frog.databinding.SettingFragmentOrientationBinding
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.utils.ColorManager
import com.weldadex.frog.utils.DirectionControl
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.safeToInt
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

// orientation: 1 = horizontal, 2 = vertical; leftOrRight: 11 = left to right, 12 = right to left
class OrientationFragment : Fragment() {
    /**
     * One string per character of the source language's tip name, refilled each time the OCR
     * language setting loads; it is empty until then, so a preview built before the load is an
     * empty string.
     */
    private val data = ArrayList<String>()
    /**
     * Stays CHN_ENG until the stored OCR language arrives, so clicks before then are checked
     * against this default.
     */
    private var srcLanguage = LanguageType.CHN_ENG

    /**
     * Inflated once with no parent; onCreateView hands back this same root each time.
     */
    private val binding : SettingFragmentOrientationBinding by lazy {
        DataBindingUtil.inflate<SettingFragmentOrientationBinding>(
            layoutInflater,
            R.layout.setting_fragment_orientation,
            null,
            false
        )
    }

    companion object {
        @JvmStatic
        fun newInstance() : OrientationFragment {
            return OrientationFragment()
        }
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
        // initSetting only starts asynchronous loads, so initData and bindEvent run before data
        // and srcLanguage are filled.
        initSetting()
        initData()
        bindEvent()
    }

    private fun initSetting() {
        // Throws if the fragment is already detached; the same array backs both the source and the
        // translation names.
        val languages = context!!.resources.getStringArray(R.array.languages_tip)
        // input
        SettingDaoHelper.getConfigInfo(SettingConfigName.OCR_LANGUAGE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val index = it.config.safeToInt(0)
                binding.content.text = languages[index]
                // Only the supported check in the click handlers reads this language.
                srcLanguage = LanguageType.findLanguageFromIndex(index)

                // init data
                val size =  languages[index].length
                data.clear()
                for (i in 0 until size) {
                    // Splits per Char, so each preview cell holds one UTF-16 unit.
                    data.add(languages[index][i].toString())
                }

                // For unsupported languages the plain name stays shown, not rearranged.
                if (DirectionControl.isSupportControl(srcLanguage))
                    binding.content.text = getStringFromControl(data, DirectionControl.orientation == 1, DirectionControl.leftOrRight == 11)
            }, {})

        // translate
        SettingDaoHelper.getConfigInfo(SettingConfigName.TRANSLATE_LANGUAGE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val index = it.config.safeToInt(0)
                // The translation target is only displayed and is never rearranged.
                binding.translateDst.text = languages[index]
            }, {})
    }

    private fun initData() {
        // Any orientation other than 2 is shown as horizontal.
        if (DirectionControl.orientation == 2) {
            binding.iv11.visibility = View.INVISIBLE
            binding.iv22.visibility = View.VISIBLE
        } else {
            binding.iv11.visibility = View.VISIBLE
            binding.iv22.visibility = View.INVISIBLE
        }

        if (DirectionControl.leftOrRight == 11) {
            binding.iv33.visibility = View.VISIBLE
            binding.iv44.visibility = View.INVISIBLE
        } else {
            binding.iv33.visibility = View.INVISIBLE
            binding.iv44.visibility = View.VISIBLE
        }

        binding.content.setTextColor(ColorManager.inputColor)
        binding.rl.setBackgroundColor(ColorManager.translateBgColorWithAlpha)
        binding.translateDst.setTextColor(ColorManager.outputColor)
        binding.translateDst.setBackgroundColor(ColorManager.translateBgColorWithAlpha)
        // Text alignment follows the reading direction: start for 11, end for anything else.
        if (DirectionControl.leftOrRight == 11) binding.content.gravity =
            Gravity.START
        else binding.content.gravity = Gravity.END

        binding.tvThreshold.text = getText(R.string.setting_font_orientation_threshold_info).toString() + DirectionControl.threshold.toString()
        if (DirectionControl.textColor == DirectionControl.COLOR_BLACK) {
            binding.ivWhite.visibility = View.GONE
            binding.ivBlack.visibility = View.VISIBLE
        } else {
            binding.ivWhite.visibility = View.VISIBLE
            binding.ivBlack.visibility = View.GONE
        }
        // Run last so the threshold row matches the state just shown.
        showThreshold()
    }

    private fun showThreshold() {
        // The threshold row appears only for vertical right-to-left; every other combination hides
        // it.
        if (DirectionControl.orientation == 2 && DirectionControl.leftOrRight == 12) { //right to left
            binding.llThreshold.visibility = View.VISIBLE
        } else {
            binding.llThreshold.visibility = View.GONE
        }
    }

    private fun bindEvent() {
        binding.llHorizontal.setOnClickListener {
            // Each layout handler below refuses unsupported languages with a toast and leaves
            // DirectionControl untouched.
            if (!DirectionControl.isSupportControl(srcLanguage)) {
                showNotSupport()
                return@setOnClickListener
            }
            DirectionControl.orientation = 1
            binding.iv11.visibility = View.VISIBLE
            binding.iv22.visibility = View.INVISIBLE
            binding.content.text =
                getStringFromControl(data, DirectionControl.orientation == 1, DirectionControl.leftOrRight == 11)
            showThreshold()
        }

        binding.llVertical.setOnClickListener {
            if (!DirectionControl.isSupportControl(srcLanguage)) {
                showNotSupport()
                return@setOnClickListener
            }
            DirectionControl.orientation = 2
            binding.iv11.visibility = View.INVISIBLE
            binding.iv22.visibility = View.VISIBLE
            binding.content.text =
                getStringFromControl(data, DirectionControl.orientation == 1, DirectionControl.leftOrRight == 11)
            showThreshold()
        }

        binding.llL2r.setOnClickListener {
            if (!DirectionControl.isSupportControl(srcLanguage)) {
                showNotSupport()
                return@setOnClickListener
            }
            DirectionControl.leftOrRight = 11
            binding.iv33.visibility = View.VISIBLE
            binding.iv44.visibility = View.INVISIBLE
            binding.content.gravity = Gravity.START
            binding.content.text =
                getStringFromControl(data, DirectionControl.orientation == 1, DirectionControl.leftOrRight == 11)
            showThreshold()
        }

        binding.llR2l.setOnClickListener {
            if (!DirectionControl.isSupportControl(srcLanguage)) {
                showNotSupport()
                return@setOnClickListener
            }
            DirectionControl.leftOrRight = 12
            binding.content.gravity = Gravity.END
            binding.iv33.visibility = View.INVISIBLE
            binding.iv44.visibility = View.VISIBLE
            binding.content.text =
                getStringFromControl(data, DirectionControl.orientation == 1, DirectionControl.leftOrRight == 11)
            showThreshold()
        }

        binding.reset.setOnClickListener {
            if (!DirectionControl.isSupportControl(srcLanguage)) {
                showNotSupport()
                return@setOnClickListener
            }
            DirectionControl.orientation = 1
            binding.iv11.visibility = View.VISIBLE
            binding.iv22.visibility = View.INVISIBLE

            DirectionControl.leftOrRight = 11
            binding.iv33.visibility = View.VISIBLE
            binding.iv44.visibility = View.INVISIBLE
            binding.content.gravity = Gravity.START
            binding.content.text =
                getStringFromControl(data, DirectionControl.orientation == 1, DirectionControl.leftOrRight == 11)
            // Setting progress first can fire onProgressChanged: (128 - 20) * 100 / 208 = 51, and
            // 20 + 208 * 51 / 100 = 126, so the threshold is overwritten with 128 on the next line
            // to undo that rounding.
            binding.seekBarAuto.progress = (128 - 20) * 100 / 208
            DirectionControl.threshold = 128
            binding.tvThreshold.text = getText(R.string.setting_font_orientation_threshold_info).toString() + DirectionControl.threshold.toString()
            showThreshold()
        }

        // Set before the listener is attached so this initial sync cannot round the stored
        // threshold, for example 128 becoming 126.
        binding.seekBarAuto.progress = (DirectionControl.threshold - 20) * 100 / 208
        binding.seekBarAuto.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                // Maps progress linearly onto 20 + 208 * p / 100 with integer division: 0 gives
                // 20, 50 gives 124, 100 gives 228.
                if (p1 == 0) {
                    DirectionControl.threshold = 20
                } else {
                    DirectionControl.threshold = 20 + 208 * p1 / 100
                }
                binding.tvThreshold.text = getText(R.string.setting_font_orientation_threshold_info).toString() + DirectionControl.threshold.toString()
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })

        // Unlike the layout handlers, the colour choices apply whatever the language.
        binding.rlBlack.setOnClickListener {
            binding.ivWhite.visibility = View.GONE
            binding.ivBlack.visibility = View.VISIBLE
            DirectionControl.textColor = DirectionControl.COLOR_BLACK
        }
        binding.rlWhite.setOnClickListener {
            binding.ivWhite.visibility = View.VISIBLE
            binding.ivBlack.visibility = View.GONE
            DirectionControl.textColor = DirectionControl.COLOR_WHITE
        }
    }

    /**
     * Builds the preview text from single characters; hor picks rows versus two columns, and l2r
     * picks the reading order.
     */
    private fun getStringFromControl(data: List<String>, hor: Boolean, l2r: Boolean): String {
        val sb = StringBuilder()
        if (hor) {
            if (l2r) {
                data.forEach {
                    sb.append(it)
                }
            } else {
                // Reversed join: ["a", "b", "c"] becomes "cba".
                for (i in data.size - 1 downTo 0) {
                    sb.append(data[i])
                }
            }
        } else {
            // Vertical preview splits the characters into two columns: the first holds data[0
            // until index], the second the rest. With 5 characters, index is 3, giving the rows "0
            // 3", "1 4", "2". With 4 characters, index is also 3, giving the rows "0 3", "1", "2".
            // Every row reads data[i], so no characters give an empty preview.
            if (data.isEmpty()) return sb.toString()
            val index = data.size / 2 + 1
            if (l2r) {
                for (i in 0 until index) {
                    sb.append(data[i])
                    if (index + i < data.size)
                        sb.append(data[i+index])
                    sb.append("\n")
                }
            } else {
                // Mirrors the columns so the later characters sit on the left. With 5 characters
                // the rows are data[3]+data[0], data[4]+data[1], then a space plus data[2]; the
                // space pads the missing left cell so data[2] stays in the right column.
                for (i in 0 until index) {
                    if (index + i < data.size)
                        sb.append(data[i+index])
                    else
                        sb.append(" ")
                    sb.append(data[i])
                    sb.append("\n")
                }
            }
        }
        return sb.toString()
    }

    private fun showNotSupport() {
        // Shared message for every layout control the current language cannot use.
        ToastUtil.makeToast(R.string.setting_font_orientation_not_support)
    }
}
