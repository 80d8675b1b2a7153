/*
 * Shows the recording status panel in three states: a record state with a volume level image, a
 * cancel state, and a free-text tip. It switches between them by toggling view visibility in an
 * inflated binding. showRecord and showCancel remember which one is shown and skip redrawing on
 * repeats, while showTip clears both flags so either can redraw afterwards.
 */
package com.weldadex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.weldadex.frog.R
import com.weldadex.frog.databinding.VoiceInputStatusBinding

class VoiceInputView : FrameLayout {
    private var showCancel = false
    private var showRecord = false
    var binding: VoiceInputStatusBinding? = null

    /**
     * Only this constructor inflates the layout; views built through the others keep binding null,
     * and every method then changes nothing on screen.
     */
    constructor(context: Context) : super(context) {
        binding = VoiceInputStatusBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Hides the tip and status image and shows the cancel views; the flags make a second call a
     * no-op until another state is shown.
     */
    fun showCancel() {
        if (!showCancel) {
            showCancel = true
            showRecord = false
            binding?.apply {
                tvTip.visibility = View.GONE
                ivStatus.visibility = View.GONE
                vCancel2.visibility = View.VISIBLE
                ivCancel.visibility = View.VISIBLE
                tvDesc.text = "松开手指，取消发送"
            }
        }
    }

    /**
     * Entering the record state resets the level image to its lowest step.
     */
    fun showRecord() {
        if (!showRecord) {
            showRecord = true
            showCancel = false
            binding?.apply {
                tvTip.visibility = View.GONE
                vCancel2.visibility = View.GONE
                ivCancel.visibility = View.GONE
                ivStatus.visibility = View.VISIBLE
                ivStatus.setImageResource(R.drawable.im_voice_1)
                tvDesc.text = "手指上滑，取消发送"
            }
        }
    }

    fun showTip(tip: String) {
        showRecord = false
        showCancel = false
        binding?.apply {
            tvTip.visibility = View.VISIBLE
            ivStatus.visibility = View.GONE
            vCancel2.visibility = View.GONE
            ivCancel.visibility = View.GONE
            tvDesc.text = tip
        }
    }

    fun updateMicStatus(percent: Int) {
        // Maps percent to steps of 15, offset by 5: 9 gives 14/15 = 0, 10 gives 1, 40 gives 3
        // (im_voice_4), and 85 or more gives 6 or higher and the last image. A percent of -20 or
        // less gives a negative step, which falls to else and keeps the initial resId.
        val normPos = (percent + 5) / 15
        var resId: Int = R.drawable.im_voice_1.toString().toInt()
        when (normPos) {
            0 -> resId = R.drawable.im_voice_1
            1 -> resId = R.drawable.im_voice_2
            2 -> resId = R.drawable.im_voice_3
            3 -> resId = R.drawable.im_voice_4
            4 -> resId = R.drawable.im_voice_5
            5 -> resId = R.drawable.im_voice_6
            in 6..Int.MAX_VALUE -> resId = R.drawable.im_voice_7
            else -> {}
        }
        binding?.ivStatus?.setImageResource(resId)
    }

    fun close() {}
}
