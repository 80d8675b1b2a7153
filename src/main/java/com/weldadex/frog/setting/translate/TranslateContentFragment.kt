/*
 * A settings screen for how translated content is selected and laid out. It offers finger or
 * rectangle selection mode, each shown with its own demo animation, plus a newline filter switch,
 * a watermark switch with a text-input dialog, and horizontal/vertical and left/right direction
 * choices. Every control reads its starting state from SelectControl or DirectionControl and
 * writes each change straight back to it. The order of calls matters: initSetting restores the
 * state before bindEvent attaches the click handlers, and the two switch listeners are attached
 * only after their checked state is set.
 */
package com.weldadex.frog.setting.translate

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.TranslateContentFragmentBinding
import com.weldadex.frog.utils.DirectionControl
import com.weldadex.frog.utils.SelectControl
import com.weldadex.frog.utils.getColor
import com.weldadex.frog.utils.pt2px
import com.weldadex.widget.dialog.UrlInputDialog
import okhttp3.internal.format

/**
 * 翻译内容设置
 */
class TranslateContentFragment : CBaseFragment() {

    /**
     * Inflated lazily from the fragment's layoutInflater, so repeated onCreateView calls return
     * the same root view.
     */
    private val binding by lazy { TranslateContentFragmentBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs before bindEvent, so applying the saved state does not go through any click
        // handler.
        initSetting()

        bindEvent()
    }

    private fun initSetting() {
        // Mode 1 is finger selection, and any other value shows rectangle mode. The finger
        // animation reads the tip view's width and height, which are zero before layout, so it is
        // posted to run after the tip is laid out. The rectangle animation uses a fixed pt2px
        // distance and can run at once.
        if (SelectControl.selectMode == 1) {
            binding.tip.post { showFingerAnimation() }
        } else {
            showRectAnimation()
        }

        binding.scFilter.isChecked = SelectControl.isFilterNewLine
        binding.scFilter.setOnCheckedChangeListener { compoundButton, b ->
            SelectControl.isFilterNewLine = b
        }

        binding.scFilterWater.isChecked = SelectControl.waterMarkOpen
        // Turning the switch on sets waterMarkOpen to true at once and opens the dialog. The
        // dialog's confirm or cancel may then turn both the switch and the flag off again.
        binding.scFilterWater.setOnCheckedChangeListener { compoundButton, b ->
            SelectControl.waterMarkOpen = b
            if (b) {
                // input water mark content
                showInputDialog()
            }
        }
        // With saved text, the label shows it through the "current" format string. With no saved
        // text, it shows the generic description instead.
        if (SelectControl.waterMarkContent.isNotEmpty()) {
            binding.tvWaterCrt.text =
                format(
                    getString(R.string.translate_setting_content_filter_water_current),
                    SelectControl.waterMarkContent
                )
        } else {
            binding.tvWaterCrt.text =
                getString(R.string.translate_setting_content_filter_water_desc)
        }


        // Only 2 means vertical, and any other stored value is treated as horizontal. Because
        // setHorV also writes the value back, an unexpected value such as 0 is stored as 1 after
        // this call.
        if (DirectionControl.orientation == 2) {
            // V
            setHorV(false)
        } else {
            // H
            setHorV(true)
        }

        // Only 11 means left-to-right, and anything else selects right-to-left. setL2R stores 11
        // or 12 back, so the stored value is normalised here as well.
        if (DirectionControl.leftOrRight == 11) {
            //LEFT
            setL2R(true)
        } else {
            //RIGHT
            setL2R(false)
        }
    }

    private fun showInputDialog() {
        // The false argument to UrlInputDialog is passed through as given. Its meaning is not
        // defined in this file.
        UrlInputDialog(requireContext(), false).apply {
            setStyleContent(
                title = getString(R.string.translate_setting_content_filter_input_title),
                hint = getString(R.string.translate_setting_content_filter_input_tip),
                confirm = getString(R.string.save),
                cancel = getString(R.string.cancel)
            )

            setClickListener(
                confirm = {
                    val text = getInputUrl()
                    if (text.length in 3..16) {
                        SelectControl.waterMarkContent = text
                        SelectControl.waterMarkOpen = true
                        binding.tvWaterCrt.text = format(
                            getString(R.string.translate_setting_content_filter_water_current),
                            SelectControl.waterMarkContent
                        )
                        // The switch is already on when the dialog was opened from it, so this
                        // usually causes no change and no new listener call.
                        binding.scFilterWater.isChecked = true
                    } else {
                        SelectControl.waterMarkOpen = false
                        // Unchecking fires the switch listener with false. That sets waterMarkOpen
                        // to false again, and no dialog opens because it only opens on true.
                        binding.scFilterWater.isChecked = false
                        Toast.makeText(
                            requireContext(),
                            R.string.translate_setting_content_filter_input_error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    dismiss()
                },
                cancel = {
                    if (SelectControl.waterMarkContent.isEmpty()) {
                        binding.scFilterWater.isChecked = false
                        SelectControl.waterMarkOpen = false
                    }
                    dismiss()
                }
            )
        }.show()
    }

    /**
     * true selects horizontal and stores orientation 1, and false selects vertical and stores 2.
     * The chosen icon is tinted 405BFF and the other DDDDDD, so exactly one appears highlighted.
     */
    private fun setHorV(hOrV: Boolean) {
        if (hOrV) {
            //H
            val ornH =
                ContextCompat.getDrawable(requireContext(), R.drawable.orientation_horizontal)!!
            DrawableCompat.setTint(ornH, getColor(R.color.color_405BFF))
            binding.ivH.setImageDrawable(ornH)

            val ornV = ContextCompat.getDrawable(requireContext(), R.drawable.orientation_vertical)!!
            DrawableCompat.setTint(ornV, getColor(R.color.color_DDDDDD))
            binding.ivV.setImageDrawable(ornV)
            DirectionControl.orientation = 1
        } else {
            //V
            val ornH =
                ContextCompat.getDrawable(requireContext(), R.drawable.orientation_horizontal)!!
            DrawableCompat.setTint(ornH, getColor(R.color.color_DDDDDD))
            binding.ivH.setImageDrawable(ornH)

            val orn = ContextCompat.getDrawable(requireContext(), R.drawable.orientation_vertical)!!
            DrawableCompat.setTint(orn, getColor(R.color.color_405BFF))
            binding.ivV.setImageDrawable(orn)
            DirectionControl.orientation = 2
        }
    }

    /**
     * true selects left-to-right and stores 11, and false selects right-to-left and stores 12. The
     * tinting follows the same pattern as setHorV.
     */
    private fun setL2R(l2r: Boolean) {
        if (l2r) {
            //LEFT
            val drawableL =
                ContextCompat.getDrawable(requireContext(), R.drawable.turn_left_2_right)!!
            DrawableCompat.setTint(drawableL, getColor(R.color.color_405BFF))
            binding.ivL.setImageDrawable(drawableL)


            val drawableR =
                ContextCompat.getDrawable(requireContext(), R.drawable.turn_right_2_left)!!
            DrawableCompat.setTint(drawableR, getColor(R.color.color_DDDDDD))
            binding.ivR.setImageDrawable(drawableR)

            DirectionControl.leftOrRight = 11
        } else {
            //RIGHT
            val drawableL =
                ContextCompat.getDrawable(requireContext(), R.drawable.turn_left_2_right)!!
            DrawableCompat.setTint(drawableL, getColor(R.color.color_DDDDDD))
            binding.ivL.setImageDrawable(drawableL)


            val drawableR =
                ContextCompat.getDrawable(requireContext(), R.drawable.turn_right_2_left)!!
            DrawableCompat.setTint(drawableR, getColor(R.color.color_405BFF))
            binding.ivR.setImageDrawable(drawableR)

            DirectionControl.leftOrRight = 12
        }
    }

    private fun bindEvent() {
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // Both icons are kept visible, the mode is stored as 1, and the finger demo is replayed
        // with the current tip size.
        binding.ivFinger.setOnClickListener {
            binding.ivFinger.visibility = View.VISIBLE
            binding.ivRect.visibility = View.VISIBLE

            SelectControl.selectMode = 1
            showFingerAnimation()
        }

        binding.ivRect.setOnClickListener {
            binding.ivFinger.visibility = View.VISIBLE
            binding.ivRect.visibility = View.VISIBLE

            // Mode 2 is rectangle selection, which matches the non-1 branch used in initSetting.
            SelectControl.selectMode = 2
            showRectAnimation()
        }

        binding.ivH.setOnClickListener {
            setHorV(true)
        }

        binding.ivV.setOnClickListener {
            setHorV(false)
        }

        binding.ivL.setOnClickListener {
            setL2R(true)
        }

        binding.ivR.setOnClickListener {
            setL2R(false)
        }
    }

    /**
     * ObjectAnimator drives the named "width" and "height" properties through the view's setters.
     * The rectangle is reset to 10 and then to 1 within 10 ms. After a 50 ms delay, so the short
     * shrink has finished, it grows to the tip's size over 2 s while the finger image moves
     * diagonally. For example, with a 300×200 tip the rectangle ends at 300×200 and the finger at
     * x 270, y 200.
     */
    private fun showFingerAnimation() {
        binding.ivFinger.setImageResource(R.drawable.content_mode_finger_select)
        binding.ivRect.setImageResource(R.drawable.content_mode_rect_unselect)

        binding.fingerRect.visibility = View.VISIBLE
        binding.fingerAnimation.visibility = View.VISIBLE
        binding.rectRect.visibility = View.INVISIBLE
        binding.rectAnimation.visibility = View.INVISIBLE

        binding.fingerRect.width = 10
        binding.fingerRect.height = 10

        val tipWidth = binding.tip.width
        val tipHeight = binding.tip.height

        ObjectAnimator.ofInt(binding.fingerRect, "width", 1).setDuration(10).start()
        ObjectAnimator.ofInt(binding.fingerRect, "height", 1).setDuration(10).start()

        ObjectAnimator.ofInt(binding.fingerRect, "width", tipWidth)
            .setDuration(2000).apply {
                this.startDelay = 50
            }.start()

        ObjectAnimator.ofInt(binding.fingerRect, "height", tipHeight)
            .setDuration(2000).apply {
                this.startDelay = 50
            }.start()

        ObjectAnimator.ofFloat(
            binding.fingerAnimation, "translationX",
            0F, (tipWidth - 30).toFloat()
        )
            .setDuration(2000).start()

        ObjectAnimator.ofFloat(
            binding.fingerAnimation, "translationY",
            0F, tipHeight.toFloat()
        )
            .setDuration(2000).start()
    }

    /**
     * Shows only the rectangle views and hides the finger ones. It then slides both the rectangle
     * and its animation image down together from 0 to pt2px(35) over 1 s.
     */
    private fun showRectAnimation() {
        binding.ivFinger.setImageResource(R.drawable.content_mode_finger_unselect)
        binding.ivRect.setImageResource(R.drawable.content_mode_rect_select)

        binding.fingerRect.visibility = View.INVISIBLE
        binding.fingerAnimation.visibility = View.INVISIBLE
        binding.rectRect.visibility = View.VISIBLE
        binding.rectAnimation.visibility = View.VISIBLE

        ObjectAnimator.ofFloat(
            binding.rectRect, "translationY",
            0F, pt2px(35F).toFloat()
        )
            .setDuration(1000).start()

        ObjectAnimator.ofFloat(
            binding.rectAnimation, "translationY",
            0F, pt2px(35F).toFloat()
        )
            .setDuration(1000).start()
    }

    companion object {
        fun newInstance(): TranslateContentFragment {
            return TranslateContentFragment().apply {
                // An empty Bundle is attached, so arguments is non-null, although nothing here
                // reads it.
                arguments = Bundle()
            }
        }
    }
}
