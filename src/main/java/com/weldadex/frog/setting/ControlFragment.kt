/*
 * Lets the user choose a text selection mode, newline filtering, click handling and auto-copy,
 * storing each choice directly in shared fields on SelectControl. setupView first copies the
 * stored values into the views and plays a preview animation for the current mode. bindEvent then
 * attaches listeners that write the user's changes back. The finger and rectangle previews share
 * one area, and each hides the other's views before it runs.
 */
package com.weldadex.frog.setting

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.SettingFragmentControlBinding
import com.weldadex.frog.room.SettingConfigName
import com.weldadex.frog.room.SettingDaoHelper
import com.weldadex.frog.utils.PixValueUtil
import com.weldadex.frog.utils.SelectControl
import com.weldadex.frog.utils.safeToInt
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ControlFragment : Fragment() {

    /**
     * Inflated once per fragment instance with no parent, so every onCreateView call returns the
     * same root view.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<SettingFragmentControlBinding>(
            layoutInflater,
            R.layout.setting_fragment_control,
            null,
            false
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): ControlFragment = ControlFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.run { root }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupView sets the switches before bindEvent attaches their listeners, so restoring
        // stored values does not fire the listeners and write those values back.
        setupView()
        bindEvent()
    }

    private fun bindEvent() {
        binding.llSelectFinger.setOnClickListener {
            SelectControl.selectMode = 1
            showFingerAnimation()
        }
        binding.llSelectRect.setOnClickListener {
            SelectControl.selectMode = 2
            showRectAnimation()
        }
        binding.switchFilter.setOnCheckedChangeListener { _, isChecked ->
            SelectControl.isFilterNewLine = isChecked
        }
        binding.switchCopy.setOnCheckedChangeListener { _, isChecked ->
            SelectControl.isAutoCopy = isChecked
            // Turning auto-copy on shows the clipboard mode group and re-checks the stored mode.
            // Turning it off only hides the group and leaves clipboardMode as it was.
            if (SelectControl.isAutoCopy) {
                binding.rgCb.visibility = View.VISIBLE
                setCbSelect()
            } else {
                binding.rgCb.visibility = View.GONE
            }
        }
        binding.switchClick.setOnCheckedChangeListener { _, isChecked ->
            SelectControl.setClickSwitch(isChecked)
        }
    }

    private fun showFingerAnimation() {
        binding.selectFingerS.visibility = View.VISIBLE
        binding.selectRectS.visibility = View.INVISIBLE
        binding.fingerRect.visibility = View.VISIBLE
        binding.fingerAnimation.visibility = View.VISIBLE
        binding.rectRect.visibility = View.INVISIBLE
        binding.rectAnimation.visibility = View.INVISIBLE
        binding.fingerRect.width = 10
        binding.fingerRect.height = 10
        // tip reports a width and height of 0 until it has been laid out, so the target size
        // depends on when this runs.
        val width = binding.tip.width
        val height = binding.tip.height
        //缩小动画
        ObjectAnimator.ofInt(binding.fingerRect, "width", 1).setDuration(10).start()
        ObjectAnimator.ofInt(binding.fingerRect, "height", 1).setDuration(10).start()
        //放大动画
        ObjectAnimator.ofInt(binding.fingerRect, "width", width).setDuration(2000).apply {
            startDelay = 50  //控制播放的顺序和间隔
        }.start()
        ObjectAnimator.ofInt(binding.fingerRect, "height", height).setDuration(2000).apply {
            startDelay = 50  //控制播放的顺序和间隔
        }.start()
        //手指动画
        ObjectAnimator.ofFloat(binding.fingerAnimation, "translationX", 0f, (width - 30).toFloat()).setDuration(2000).start()
        ObjectAnimator.ofFloat(binding.fingerAnimation, "translationY", 0f, height.toFloat()).setDuration(2000).start()

    }


    private fun showRectAnimation() {
        binding.selectFingerS.visibility = View.INVISIBLE
        binding.selectRectS.visibility = View.VISIBLE
        binding.fingerRect.visibility = View.INVISIBLE
        binding.fingerAnimation.visibility = View.INVISIBLE
        binding.rectRect.visibility = View.VISIBLE
        binding.rectAnimation.visibility = View.VISIBLE

        // context!! throws if the fragment is detached. 75 dp is converted to pixels for the
        // screen density.
        ObjectAnimator.ofFloat(binding.rectRect, "translationY", 0f, PixValueUtil.dp2px(75, context!!).toFloat()).setDuration(2000).start()
        ObjectAnimator.ofFloat(binding.rectAnimation, "translationY", 0f, PixValueUtil.dp2px(75, context!!).toFloat()).setDuration(2000).start()
    }

    private fun setupView() {
        // Any mode other than 1 shows the rectangle marker.
        if (SelectControl.selectMode == 1) {
            binding.selectFingerS.visibility = View.VISIBLE
        } else {
            binding.selectRectS.visibility = View.VISIBLE
        }
        binding.switchFilter.isChecked = SelectControl.isFilterNewLine
        binding.switchClick.isChecked = SelectControl.getCLickSwitch()

        //设置文本提示
        SettingDaoHelper.getConfigInfo(SettingConfigName.OCR_LANGUAGE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ configInfo ->
                val ocrIndex: Int = safeToInt(configInfo.config, 0)
                // The config string falls back to index 0 if it cannot be parsed. The update is
                // skipped if the fragment detached before the result reached the main thread.
                val tipArray = (context ?: return@subscribe).resources.getStringArray(R.array.languages_tip)
                binding.tip.text = tipArray[ocrIndex]
            }, { })

        // The 200 ms delay lets layout run before the preview reads tip's size. The context check
        // drops the preview if the fragment has detached.
        binding.selectFingerS.postDelayed(
            {
                if (context == null) return@postDelayed
                if (SelectControl.selectMode == 1) {
                    showFingerAnimation()
                } else {
                    showRectAnimation()
                }
            }, 200
        )

        binding.switchCopy.isChecked = SelectControl.isAutoCopy
        if (SelectControl.isAutoCopy) {
            binding.rgCb.visibility = View.VISIBLE
        } else {
            binding.rgCb.visibility = View.GONE
        }
        setCbSelect()
        // Attached after setCbSelect, so the initial check does not save clipboardMode again.
        binding.rgCb.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_ocr -> {
                    SelectControl.clipboardMode = 1
                }
                R.id.rb_translate -> {
                    SelectControl.clipboardMode = 2
                }
                R.id.rb_both -> {
                    SelectControl.clipboardMode = 3
                }
            }
        }
    }

    /**
     * Values other than 1, 2 or 3 leave the group's checked button unchanged.
     */
    private fun setCbSelect() {
        when (SelectControl.clipboardMode) {
            1 -> {
                binding.rbOcr.isChecked = true
            }
            2 -> {
                binding.rbTranslate.isChecked = true
            }
            3 -> {
                binding.rbBoth.isChecked = true
            }
        }
    }
}
