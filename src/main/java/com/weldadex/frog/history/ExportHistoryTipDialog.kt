/*
 * Lets the user choose which history content to export and hands it to the system share sheet.
 * Four rows toggle the selected state of their icons, and that state alone records the choice.
 * Confirm reads it, shows a toast when nothing is chosen, and otherwise runs the image share and
 * then the text share. Images go out as a list from HistoryVm; text is built by HistoryVm, written
 * to a file and shared as that file.
 */
package com.weldadex.frog.history

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.weldadex.base.CBaseDialogFragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.ExportHistoryDialogTipBinding
import com.weldadex.frog.utils.ToastUtil
import com.weldadex.frog.utils.configFile
import com.weldadex.frog.utils.pt2px
import com.weldadex.frog.utils.share.ShareUtil

import java.io.FileOutputStream

import kotlin.io.use

class ExportHistoryTipDialog : CBaseDialogFragment() {

    /**
     * Inflated once from the fragment's inflater; onCreateView returns its root, so every listener
     * set later acts on the views on screen.
     */
    private val binding: ExportHistoryDialogTipBinding by lazy {
        ExportHistoryDialogTipBinding.inflate(layoutInflater)
    }

    private val vm: HistoryVm by lazy {
        getViewModelOfActivity(HistoryVm::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * setStyle has to run before super creates the dialog, because the theme is read when the
     * dialog is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 设置样式
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.DialogTransparentTheme
        )
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvConfirm.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Starts with only the image-translate icon selected; this runs on every view creation, so
        // a recreated dialog resets to this state.
        binding.ivImageTranslate.isSelected = true
        binding.ivImageOcr.isSelected = false
        binding.ivTextOcr.isSelected = false
        binding.ivTextTranslate.isSelected = false

        binding.llImageTranslate.setOnClickListener {
            binding.ivImageTranslate.isSelected = !binding.ivImageTranslate.isSelected
        }

        binding.llImageOcr.setOnClickListener {
            binding.ivImageOcr.isSelected = !binding.ivImageOcr.isSelected
        }

        binding.llTextTranslate.setOnClickListener {
            binding.ivTextTranslate.isSelected = !binding.ivTextTranslate.isSelected
        }

        binding.llTextOcr.setOnClickListener {
            binding.ivTextOcr.isSelected = !binding.ivTextOcr.isSelected
        }

        // With all four icons off it only shows a toast; otherwise each share below checks its own
        // pair of icons, so one or both shares may start.
        binding.tvConfirm.setOnClickListener {
            if (!binding.ivImageTranslate.isSelected &&
                !binding.ivImageOcr.isSelected &&
                !binding.ivTextTranslate.isSelected &&
                !binding.ivTextOcr.isSelected
            ) {
                ToastUtil.makeToast(R.string.export_empty)
                return@setOnClickListener
            }

            shareImage()
            shareText()
        }
    }

    private fun shareImage() {
        if (!binding.ivImageTranslate.isSelected &&
            !binding.ivImageOcr.isSelected
        ) {
            return
        }

        // Both image flags are passed to HistoryVm, OCR first, and HistoryVm builds the list that
        // is shared.
        ShareUtil.shareMultiPictureBySystem(
            requireContext(),
            "",
            "",
            vm.getSelectImageList(
                binding.ivImageOcr.isSelected,
                binding.ivImageTranslate.isSelected
            )
        )
    }

    private fun shareText() {
        if (!binding.ivTextTranslate.isSelected &&
            !binding.ivTextOcr.isSelected
        ) {
            return
        }

        val content = vm.getSelectString(
            binding.ivTextOcr.isSelected,
            binding.ivTextTranslate.isSelected
        )

        val fileName = getString(R.string.export_history_config_txt_name)
        val tempFile = configFile(fileName)
        if (tempFile.exists()) {
            tempFile.delete()
        }
        try {
            // use closes the stream even if write throws; a failed write is only logged, and the
            // share below still runs.
            FileOutputStream(tempFile).use { it.write(content.toByteArray()) }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        ShareUtil.shareTextBySystem(
            requireContext(),
            getString(R.string.export_history_share_txt_title),
            getString(R.string.export_history_share_txt_content),
            tempFile
        )
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true)
            val window = dialog.window
            if (window != null) {
                // Set in onStart because the dialog's window exists by then: MATCH_PARENT width,
                // pt2px(400f) height and bottom gravity make it a panel along the bottom edge.
                val lp = window.attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = pt2px(400f)
                window.attributes = lp
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.dialogBottomAnim)
            }
        }
    }

    /**
     * commitAllowingStateLoss avoids an exception when this is called after the host's state is
     * saved, but the dialog may then not be restored; it is added with no tag.
     */
    fun show(fragmentManager: FragmentManager) {
        val ft = fragmentManager.beginTransaction()
        ft.add(this, null)
        ft.commitAllowingStateLoss()
    }
}
