/*
 * Defines a Dialog whose content view and outside-touch behaviour come from a Builder, which is
 * the only way to construct it. The builder's values are copied in init, and onCreate attaches the
 * view when the dialog is first shown.
 */
package com.weldadex.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import com.weldadex.frog.R

class CustomDialog private constructor(builder: Builder) :
    Dialog(builder.context, R.style.CustomDialogStyle) {
    var contentV: View? = null
    var cancelOnTouchOutside = true

    init {
        contentV = builder.contentView
        cancelOnTouchOutside = builder.cancelOnTouchOutside
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the builder was never given a content view.
        setContentView(contentV!!)
        setCanceledOnTouchOutside(cancelOnTouchOutside)
    }

    class Builder(var context: Context) {
        var contentView: View? = null
        var cancelOnTouchOutside = true
        fun contentView(@LayoutRes viewResId: Int): Builder {
            // Inflating with a null parent drops the root's layout_ attributes, and a later
            // contentView call replaces this one.
            contentView = LayoutInflater.from(context).inflate(viewResId, null)
            return this
        }

        fun contentView(view: View): Builder {
            contentView = view
            return this
        }

        fun cancelOnTouchOutside(cancelOnTouchOutside: Boolean): Builder {
            this.cancelOnTouchOutside = cancelOnTouchOutside
            return this
        }

        fun build(): CustomDialog {
            return CustomDialog(this)
        }
    }
}
