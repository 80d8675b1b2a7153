/*
 * Wraps a CustomDialog built from a fixed title, description, confirm and cancel layout, and
 * exposes chainable setters for it. The dialog and every child view are lazy, so the first setter
 * call builds the dialog and inflates its layout, and the views can be filled in before show. Each
 * setter returns the same instance, letting callers chain configuration and then call show.
 */
package com.weldadex.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.weldadex.frog.R

class CommonDialog(context: Context) {
    private val dialog by lazy {
        CustomDialog.Builder(context)
            .contentView(R.layout.common_dialog_common)
            .cancelOnTouchOutside(true)
            .build()
    }
    private val tvTitle: TextView by lazy {
        // contentV is set by the builder's contentView call above, so these lookups work before
        // the dialog is shown.
        dialog.contentV!!.findViewById(R.id.tv_title)
    }
    private val tvDesc: TextView by lazy {
        dialog.contentV!!.findViewById(R.id.tv_desc)
    }
    private val tvConfirm: TextView by lazy {
        dialog.contentV!!.findViewById(R.id.tv_confirm)
    }
    private val tvCancel: TextView by lazy {
        dialog.contentV!!.findViewById(R.id.tv_cancel)
    }
    private val dividingLine: View by lazy {
        dialog.contentV!!.findViewById(R.id.dividing_line)
    }
    private val viewPlaceholder: View by lazy {
        dialog.contentV!!.findViewById(R.id.view_placeholder)
    }

    fun setTitle(title: String): CommonDialog {
        tvTitle.visibility = View.VISIBLE
        viewPlaceholder.visibility = View.GONE
        tvTitle.text = title
        return this
    }

    fun setDesc(desc: String): CommonDialog {
        tvDesc.text = desc
        return this
    }

    fun setCancelText(@StringRes resId: Int): CommonDialog {
        tvCancel.setText(resId)
        return this
    }

    fun setConfirmText(@StringRes resId: Int): CommonDialog {
        tvConfirm.setText(resId)
        return this
    }

    fun setConfirmTextColor(@ColorRes resId: Int): CommonDialog {
        tvConfirm.setTextColor(ContextCompat.getColor(tvConfirm.context, resId))
        return this
    }

    fun setCancelTextColor(@ColorRes resId: Int): CommonDialog {
        tvCancel.setTextColor(ContextCompat.getColor(tvConfirm.context, resId))
        return this
    }

    fun setCancelGone(): CommonDialog {
        tvCancel.visibility = View.GONE
        dividingLine.visibility = View.GONE
        return this
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        // Guarding on isShowing lets dismiss be called repeatedly or before show, because
        // isShowing is false until show is called.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Nothing here dismisses the dialog on click, so the listener must call dismiss itself if the
     * dialog should close.
     */
    fun setOnConfirmClickListener(confirmListener: View.OnClickListener): CommonDialog {
        tvConfirm.setOnClickListener(confirmListener)
        return this
    }

    fun setOnCancelClickListener(cancelListener: View.OnClickListener): CommonDialog {
        tvCancel.setOnClickListener(cancelListener)
        return this
    }

}
