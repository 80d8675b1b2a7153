/*
 * Wraps a CustomDialog for picking and previewing an image to upload, built lazily from its layout
 * and closed when the user taps outside it. The view fields also resolve lazily from the dialog's
 * content view, so the first access to any of them builds the dialog. Callers wire the add,
 * confirm and cancel actions with setClickListener, call setImage once a file is chosen, and use
 * show and dismiss to control display.
 */
package com.weldadex.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.weldadex.base.imageloader.ImageLoader
import com.weldadex.frog.R
import com.weldadex.frog.databinding.CommonDialogUploadImageBinding
import java.io.File

class ImageUploadDialog(context: Context) {

    /**
     * Every view lookup below reads contentV with !!, so it throws if the built dialog has no
     * content view.
     */
    private val dialog by lazy {
        val builder = CustomDialog.Builder(context)
        builder.contentView(CommonDialogUploadImageBinding.inflate(LayoutInflater.from(context)).root)
            .cancelOnTouchOutside(true)
            .build()
    }

    private val tvAdd by lazy {
        dialog.contentV!!.findViewById<View>(R.id.rl_add)
    }

    private val tvConfirm by lazy {
        dialog.contentV!!.findViewById<TextView>(R.id.tv_confirm)
    }

    private val tvCancel by lazy {
        dialog.contentV!!.findViewById<TextView>(R.id.tv_cancel)
    }

    private val image by lazy {
        dialog.contentV!!.findViewById<ImageView>(R.id.iv_img)
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        // Dismissing only while showing makes repeated calls, or a call before show, do nothing.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun setImage(file: File) {
        // The preview is made visible before the file is loaded into it.
        image.visibility = View.VISIBLE
        ImageLoader.load(image, file)
    }

    fun setClickListener(
        add: View.OnClickListener?,
        confirm: View.OnClickListener?,
        cancel: View.OnClickListener?,
    ) {
        if (add != null) {
            tvAdd.setOnClickListener(add)
            // The same add listener goes on the preview, so tapping a chosen image starts a new
            // pick.
            image.setOnClickListener(add)
        }
        // A null listener leaves any listener already set on that view in place.
        confirm?.let { tvConfirm.setOnClickListener(it) }
        cancel?.let { tvCancel.setOnClickListener(it) }
    }


}
