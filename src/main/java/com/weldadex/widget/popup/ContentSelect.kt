/*
 * Shows a bottom dialog that lists the given entries, wrapping each ContentSelectInfo in a
 * ContentVhModel for the list adapter. When a row is tapped, it forwards that row's model to the
 * caller's listener and then closes the dialog. An empty list shows an empty dialog, and touching
 * outside closes the dialog without any callback.
 */
package com.weldadex.widget.popup

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.weldadex.frog.R
import com.weldadex.frog.databinding.PopupContentSelectBinding
import com.weldadex.frog.utils.pt2px

object ContentSelect {

    fun showContentSelect(
        context: Context,
        contentList: List<ContentSelectInfo>,
        listener: ContentVhModel.OnItemEventListener
    ) {
        val dialog = Dialog(context, R.style.popup_bottom)
        val binding =
            DataBindingUtil.inflate<PopupContentSelectBinding>(LayoutInflater.from(context), R.layout.popup_content_select, null, false)

        // The caller's listener runs before dismiss, so the caller receives the tapped model while
        // the dialog is still showing.
        val adapter = ContentAdapter(object : ContentAdapter.OnAdapterEventListener {
            override fun onContentSelect(item: ContentVhModel) {
                listener.onContentSelect(item)
                dialog.dismiss()
            }
        })
        val list = mutableListOf<ContentVhModel>()
        contentList.forEach {
            val model = ContentVhModel()
            model.content = it
            list.add(model)
        }
        adapter.setData(list)
        binding.rv.adapter = adapter

        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes.height = pt2px(500f)
        }
        dialog.show()
    }

    /**
     * Plain row data with defaults of 0, empty strings and false; ContentVhModel stores the
     * caller's own instance.
     */
    class ContentSelectInfo {
        var index = 0
        var title = ""
        var desc = ""
        var tip = ""
        var select = false
    }
}
