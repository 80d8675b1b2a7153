/*
 * Shows a bottom dialog with a number picker bounded by min and max and starting at cur. It
 * reports the chosen number through the callback only when the confirm view is tapped. Closing the
 * dialog by touching outside reports nothing.
 */
package com.weldadex.widget.numberpick

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.weldadex.frog.R
import com.weldadex.frog.databinding.PopupNumberSelectBinding
import com.weldadex.frog.utils.pt2px

object NumberSelect {

    fun showNumberSelect(context: Context, max: Int, min: Int, cur: Int, listener: (Int) -> Unit) {
        val dialog = Dialog(context, R.style.popup_bottom)
        var binding =
            DataBindingUtil.inflate<PopupNumberSelectBinding>(LayoutInflater.from(context), R.layout.popup_number_select, null, false)
        // Holds the latest picked value and starts at cur, so confirming without scrolling returns
        // cur. For example, with cur 5, confirming at once calls listener(5), while scrolling to 7
        // first calls listener(7).
        var num = cur
        binding.np.maxValue = max
        binding.np.minValue = min
        binding.np.value = cur
        binding.np.setOnValueChangedListener { picker, oldVal, newVal ->
            num = newVal
        }
        binding.tvConfirm.setOnClickListener {
            listener.invoke(num)
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        var window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes.height = pt2px(243f)
        }
        dialog.show()
    }
}
