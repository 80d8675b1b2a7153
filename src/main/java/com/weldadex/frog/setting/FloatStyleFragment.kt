/*
 * Lets the user pick the floating window's look: a standard style or a ghost style whose preview
 * can be tinted with a color from a picker popup. setupView copies the stored choice from
 * FloatStyleManager into the two switches and the preview image before bindEvent attaches
 * listeners, so that restoring the switches saves nothing and notifies nothing. After that, every
 * switch change saves the style, and setDefault keeps at least one switch on. Each saved change is
 * passed to SmallPlaneService only while it is running.
 */
package com.weldadex.frog.setting

import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.weldadex.frog.R
import com.weldadex.frog.databinding.FragmentFloatStyleBinding
import com.weldadex.frog.service.ChangeType
import com.weldadex.frog.service.SmallPlaneService
import com.weldadex.frog.utils.FloatStyleManager

import top.defaults.colorpicker.ColorPickerPopup

class FloatStyleFragment : Fragment() {

    companion object {
        fun newInstance() = FloatStyleFragment()
    }

    /**
     * Inflated once per fragment instance with no parent, so every onCreateView call for this
     * instance returns the same root view.
     */
    private val binding: FragmentFloatStyleBinding by lazy {
        DataBindingUtil.inflate<FragmentFloatStyleBinding>(
            layoutInflater,
            R.layout.fragment_float_style,
            null,
            false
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
        setupView()
        bindEvent()

        // Starts whichever drawable the preview holds now: the layout's default, or the tinted one
        // setupView placed there.
        val drawable = binding.ivFloat0.drawable
        if (drawable is Animatable) {
            drawable.start()
        }
    }

    private fun bindEvent() {
        // The popup opens on the stored tint, or on ascent_color when FloatStyleManager has no
        // stored info.
        binding.tvColorSelect.setOnClickListener { view ->
            val savedColor = FloatStyleManager.getFloatStyleInfo()?.tintColor
                ?: ContextCompat.getColor(
                    requireContext(),
                    R.color.ascent_color,
                )
            ColorPickerPopup.Builder(requireContext())
                .initialColor(savedColor)
                .enableBrightness(true)
                .okTitle(getString(R.string.confirm))
                .cancelTitle(getString(R.string.cancel))
                .showIndicator(true)
                .build()
                .show(
                    view,
                    object : ColorPickerPopup.ColorPickerObserver() {
                        override fun onColorPicked(color: Int) {
                            // If the ghost switch was off, this fires its listener first, which
                            // saves GHOST without a color and notifies. The call below then saves
                            // again with the picked color.
                            binding.switchClick0.isChecked = true
                            FloatStyleManager.setFloatStyle(
                                FloatStyleManager.FloatStyle.GHOST,
                                color
                            )
                            // A fresh drawable is loaded and tinted on each pick. If it cannot be
                            // loaded, the color is still saved but the service is not notified.
                            val drawable = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.diy_1_anim
                            )
                            if (drawable != null) {
                                DrawableCompat.setTint(drawable, color)
                                binding.ivFloat0.setImageDrawable(drawable)
                                if (drawable is Animatable) {
                                    drawable.start()
                                }
                                styleChangeNotify()
                            }
                        }
                    })
        }

        // Turning standard on turns ghost off. Ghost's listener then runs with false and calls
        // setDefault, which finds standard on and does nothing. If the user turns standard off
        // while ghost is off, setDefault turns it back on, so this listener runs again with true.
        binding.standardSwitchClick.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.switchClick0.isChecked = false
                FloatStyleManager.setFloatStyle(FloatStyleManager.FloatStyle.STANDARD)
                styleChangeNotify()
            }
            setDefault()
        }

        binding.switchClick0.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.standardSwitchClick.isChecked = false
                FloatStyleManager.setFloatStyle(FloatStyleManager.FloatStyle.GHOST)
                styleChangeNotify()
            }
            setDefault()
        }
    }

    /**
     * startService with an intent to a running service delivers it to onStartCommand, carrying the
     * FLOAT_TYPE code under config_change.
     */
    private fun styleChangeNotify() {
        if (SmallPlaneService.isRunning()) {
            requireContext().startService(
                Intent(
                    requireContext(),
                    SmallPlaneService::class.java
                ).apply {
                    putExtra("config_change", ChangeType.FLOAT_TYPE.type)
                })
        }
    }

    /**
     * Matches on the stored name string and sends any unknown name to standard. When no info is
     * stored, neither switch is checked here.
     */
    private fun setupView() {
        FloatStyleManager.getFloatStyleInfo()?.let {
            when (it.name) {
                FloatStyleManager.FloatStyle.GHOST.name -> {
                    binding.switchClick0.isChecked = true
                    // With a tintColor of -1 the preview keeps the layout's default drawable.
                    if (it.tintColor != -1) {
                        val getDrawable = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.diy_1_anim
                        )
                        if (getDrawable != null) {
                            DrawableCompat.setTint(getDrawable, it.tintColor)
                            binding.ivFloat0.setImageDrawable(getDrawable)
                        }
                    }
                }
                FloatStyleManager.FloatStyle.STANDARD.name -> {
                    binding.standardSwitchClick.isChecked = true
                }
                else -> {
                    binding.standardSwitchClick.isChecked = true
                }
            }
        }
    }

    // Keeps one style selected: falls back to the standard style when both switches are off
    private fun setDefault() {
        if (!binding.standardSwitchClick.isChecked
            && !binding.switchClick0.isChecked
        ) {
            // Checking standard here runs its listener, which saves STANDARD and notifies the
            // service.
            binding.standardSwitchClick.isChecked = true
        }
    }
}
