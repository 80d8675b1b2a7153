/*
 * Shows a bottom-anchored dialog with a title, a content text and one confirm button that only
 * dismisses it. Callers set the three strings through the setters and then call show. The strings
 * are copied into the views only in onActivityCreated, so setting them later has no visible
 * effect. onStart sizes the window to full width and a fixed height, pins it to the bottom edge
 * and applies the bottom animation style.
 */
package com.weldadex.frog.utils.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.weldadex.base.CBaseDialogFragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.CommonDialogBottomTipBinding
import com.weldadex.frog.utils.pt2px

class CommonBottomTipDialog : CBaseDialogFragment() {

    private lateinit var binding: CommonDialogBottomTipBinding

    /**
     * Empty strings are written to the views as they are, so an unset title or content shows
     * blank.
     */
    private var title: String = ""
    private var content: String = ""
    private var confirm: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = CommonDialogBottomTipBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        setStyle(STYLE_NORMAL, R.style.DialogTransparentTheme)

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.tvConfirm.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.tvTitle.text = title
        binding.tvContent.text = content

        // An empty confirm label keeps whatever text the layout gives the button.
        if (confirm.isNotEmpty()) {
            binding.tvConfirm.text = confirm
        }
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun setConfirm(confirm: String) {
        this.confirm = confirm
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            setCanceledOnTouchOutside(true)
            window?.run {
                val params: WindowManager.LayoutParams = attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                // The height is fixed at 600 pt converted to pixels, whatever the length of the
                // content.
                params.height = 600f.pt2px()
                attributes = params

                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.dialogBottomAnim)
            }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(this, null)
        // Committing with state loss allowed avoids an IllegalStateException when the host has
        // already saved its state, but the dialog may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }
}
