/*
 * Lets the user style a floating element. A size slider, a transparency slider and a set of colour
 * choices each update a preview and one of the fields floatSize, alpha and color: binding.bg shows
 * size and colour, binding.rlBg shows transparency. When the activity is created, initSetting
 * reads the three stored settings through SettingDaoHelper on the io scheduler and applies them on
 * the main thread, and then bindEvent wires up the controls. Listeners and loaders both write
 * these fields, and save stores whatever they hold when the fragment is destroyed.
 */
package com.weldadex.frog.setting.translate

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.weldadex.base.CBaseFragment
import com.weldadex.base.imageloader.ImageLoader
import com.weldadex.frog.R
import com.weldadex.frog.databinding.TranslateStyleFloatFragmentBinding
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.room.SettingEntity
import com.weldadex.frog.setting.SettingHomeActivity
import com.weldadex.frog.utils.getColor
import com.weldadex.frog.utils.pt2px
import com.weldadex.frog.utils.safeToFloat
import com.weldadex.frog.utils.safeToInt
import com.weldadex.widget.color.ColorSelect
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TranslateStyleFloatFragment : CBaseFragment() {

    companion object {
        fun newInstance(): TranslateStyleFloatFragment {
            val fragment = TranslateStyleFloatFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Inflated on first access with the fragment's layoutInflater; onCreateView returns its root,
     * so the same view tree is reused for the fragment's lifetime.
     */
    private val binding by lazy {
        TranslateStyleFloatFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Bounds of the size slider range; floatSize starts at 45 and is passed as the fallback when
     * the stored value is parsed.
     */
    private val MAX_SIZE = 70f
    private val MIN_SIZE = 30f
    private var floatSize = 45f

    /**
     * The slider never sets transparency below 0.05, so the preview stays faintly visible at
     * progress 0.
     */
    private val MIN_ALPHA = 0.05f
    private val MAX_ALPHA = 1f
    private var alpha = 1f

    /**
     * Colour int used by the preview and saved; it stays 0 until the stored colour loads or the
     * user picks one.
     */
    var color = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    /**
     * initSetting runs before bindEvent, but its loads finish asynchronously, so the listeners may
     * already be active when the stored values arrive.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initSetting()
        bindEvent()
    }


    /**
     * Saving before super.onDestroy writes the current slider and colour state every time the
     * fragment goes away, whether or not the user changed anything.
     */
    override fun onDestroy() {
        save()
        super.onDestroy()
    }

    /**
     * Each value is written as its string form, such as 45.0 for the default size, which
     * initSetting reads back through safeToFloat and safeToInt.
     */
    private fun save() {
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.FLOAT_SIZE, floatSize.toString()))
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.FLOAT_COLOR, color.toString()))
        SettingDaoHelper.upDateConfig(SettingEntity(SettingConfigName.FLOAT_ALPHA, alpha.toString()))
    }

    /**
     * Each setting has its own stream, so the three loads complete independently and in any order.
     */
    private fun initSetting() {
        // Seek bar progress (0..100) maps linearly onto MIN_SIZE..MAX_SIZE
        SettingDaoHelper.getConfigInfo(SettingConfigName.FLOAT_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                floatSize = safeToFloat(it.config, floatSize)
                val layoutParams = binding.bg.layoutParams
                layoutParams.width = pt2px(safeToFloat(it.config, floatSize))
                layoutParams.height = pt2px(safeToFloat(it.config, floatSize))
                binding.bg.layoutParams = layoutParams
                // With 45 loaded, progress is 100*(45-30)/40 = 37.5, truncated to 37. Progress set
                // from code reports fromUser as false, so the size listener does not recompute
                // floatSize from it. On failure only the slider is positioned, from the default
                // size.
                binding.seekSize.progress = (100 * (floatSize - MIN_SIZE) / (MAX_SIZE - MIN_SIZE)).toInt()
            }, {binding.seekSize.progress = (100 * (floatSize - MIN_SIZE) / (MAX_SIZE - MIN_SIZE)).toInt()})

        SettingDaoHelper.getConfigInfo(SettingConfigName.FLOAT_COLOR)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Both the success and the failure path fall back to the color_405BFF resource.
                color = safeToInt(it.config, getColor(R.color.color_405BFF))
                ImageLoader.loadCircleCrop(binding.bg, ColorDrawable(color))
            }, {
                color = getColor(R.color.color_405BFF)
                ImageLoader.loadCircleCrop(binding.bg, ColorDrawable(color))
            })

        SettingDaoHelper.getConfigInfo(SettingConfigName.FLOAT_ALPHA)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                alpha = safeToFloat(it.config, alpha)

                binding.rlBg.alpha = alpha
                // A stored alpha of 1 gives 100*(1-0.05)/0.95 = 100, and 0.05 gives 0.
                binding.seekAlpha.progress = (100 * (safeToFloat(it.config, alpha) - MIN_ALPHA) / (MAX_ALPHA - MIN_ALPHA)).toInt()
            }, {
                // On failure alpha keeps its initial value of 1, so the slider goes to the
                // matching position, 100.
                binding.rlBg.alpha = alpha
                binding.seekAlpha.progress =  100
            })

    }


    private fun bindEvent() {
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // The preset swatches set color and redraw the preview as a circle-cropped solid drawable.
        // They only change state; saving still happens in onDestroy.
        binding.v1.setOnClickListener {
            color = getColor(R.color.color_405BFF)
            ImageLoader.loadCircleCrop(binding.bg, ColorDrawable(getColor(R.color.color_405BFF)))
        }

        binding.v2.setOnClickListener {
            color = getColor(R.color.color_31C27C)
            ImageLoader.loadCircleCrop(binding.bg, ColorDrawable(getColor(R.color.color_31C27C)))
        }

        binding.v3.setOnClickListener {
            color = getColor(R.color.color_F9C314)
            ImageLoader.loadCircleCrop(binding.bg, ColorDrawable(getColor(R.color.color_F9C314)))
        }

        binding.v4.setOnClickListener {
            color = getColor(R.color.color_F36A02)
            ImageLoader.loadCircleCrop(binding.bg, ColorDrawable(getColor(R.color.color_F36A02)))
        }

        binding.ivMore.setOnClickListener {
            // The picker's callback receives the chosen colour int and applies it the same way as
            // the presets.
            ColorSelect.showColorSelect(requireContext(), getString(R.string.translate_setting_style_text_float_color)) {
                color = it
                ImageLoader.loadCircleCrop(binding.bg, ColorDrawable(it))
            }
        }

        binding.seekSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Reverses the mapping in initSetting: progress 50 gives 30 + 40*50/100 = 50.
                    // Width and height both become pt2px(50), so the preview stays square.
                    floatSize = MIN_SIZE + ((MAX_SIZE - MIN_SIZE) * progress / 100)
                    val layoutParams = binding.bg.layoutParams
                    layoutParams.width = pt2px(floatSize)
                    layoutParams.height = pt2px(floatSize)
                    binding.bg.layoutParams = layoutParams
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })


        binding.seekAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Progress 0 gives 0.05 and 100 gives 1.0; the value goes straight to rlBg's
                    // view alpha.
                    alpha = (MIN_ALPHA + (MAX_ALPHA - MIN_ALPHA) * progress / 100)
                    binding.rlBg.alpha = alpha
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        // If the host is not a SettingHomeActivity, the cast yields null and the tap does nothing.
        binding.llDiyFloat.setOnClickListener {
            (activity as? SettingHomeActivity)?.showFloatStyleDizFragment()
        }
    }

}
