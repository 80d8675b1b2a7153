/*
 * Wraps a CustomDialog that asks the user for a URL, built lazily from its layout. The tap-outside
 * behaviour comes from the constructor argument. setStyleContent can replace the title, hint and
 * button labels, setClickListener wires the two buttons, and getInputUrl reads what was typed. The
 * dialog is only built when one of these methods or show first touches it.
 */
package com.weldadex.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.weldadex.frog.R
import com.weldadex.frog.databinding.CommonDialogUploadUrlBinding

class UrlInputDialog(
    context: Context,
    cancelOnTouchOutside: Boolean = true,
) {
    private val dialog by lazy {
        val builder = CustomDialog.Builder(context)
        builder.contentView(CommonDialogUploadUrlBinding.inflate(LayoutInflater.from(context)).root)
            .cancelOnTouchOutside(cancelOnTouchOutside)
            .build()
    }

    private val tvConfirm by lazy {
        dialog.contentV!!.findViewById<TextView>(R.id.tv_confirm)
    }

    private val tvCancel by lazy {
        dialog.contentV!!.findViewById<TextView>(R.id.tv_cancel)
    }

    fun show() {
        dialog.show()
    }

    fun setStyleContent(
        title: String,
        hint: String,
        confirm: String,
        cancel: String,
    ) {
        // An empty string keeps that view's text from the layout. For example, setStyleContent("",
        // "", "OK", "") changes only the confirm label.
        if (title.isNotEmpty()) {
            // The title and hint lookups use ?. and are skipped if the view is missing, while the
            // button lookups use !! and throw.
            dialog.contentV?.findViewById<TextView>(R.id.tv_title)?.text = title
        }
        if (hint.isNotEmpty()) {
            dialog.contentV?.findViewById<EditText>(R.id.ed_url)?.hint = hint
        }
        if (confirm.isNotEmpty()) {
            dialog.contentV!!.findViewById<TextView>(R.id.tv_confirm).text = confirm
        }
        if (cancel.isNotEmpty()) {
            dialog.contentV!!.findViewById<TextView>(R.id.tv_cancel).text = cancel
        }
    }

    fun dismiss() {
        // The check makes dismiss a no-op when the dialog is not showing.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * If the content view or field is missing, the null text becomes the string "null" rather than
     * an empty string.
     */
    fun getInputUrl() = dialog.contentV?.findViewById<EditText>(R.id.ed_url)?.text.toString()

    fun setClickListener(
        confirm: View.OnClickListener?,
        cancel: View.OnClickListener?,
    ) {
        // Null arguments leave any existing listeners on the buttons unchanged.
        confirm?.let { tvConfirm.setOnClickListener(it) }
        cancel?.let { tvCancel.setOnClickListener(it) }
    }
}
