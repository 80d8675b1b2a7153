package com.weldadex.widget.color

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.weldadex.frog.R
import com.weldadex.frog.databinding.PopupColorInputBinding
import com.weldadex.frog.utils.safeToInt

object ColorSelect {

    /**
     * Bottom dialog where a colour is typed as its red, green and blue values (0-255). listener
     * gets the opaque colour on confirm; a value out of range or not a number counts as 0 or 255.
     */
    fun showColorSelect(context: Context, title: String, listener: (Int) -> Unit) {
        val dialog = Dialog(context, R.style.popup_bottom)
        val binding = DataBindingUtil.inflate<PopupColorInputBinding>(
            LayoutInflater.from(context), R.layout.popup_color_input, null, false
        )
        binding.tvTitle.text = title
        binding.tvConfirm.setOnClickListener {
            val r = safeToInt(binding.etR.text.toString(), 0).coerceIn(0, 255)
            val g = safeToInt(binding.etG.text.toString(), 0).coerceIn(0, 255)
            val b = safeToInt(binding.etB.text.toString(), 0).coerceIn(0, 255)
            listener.invoke(Color.rgb(r, g, b))
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.run {
            setGravity(Gravity.BOTTOM)
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        dialog.show()
    }
}
