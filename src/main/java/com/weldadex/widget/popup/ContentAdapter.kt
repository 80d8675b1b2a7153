/*
 * List adapter for content rows that passes the shared event listener as binding variable 3 and
 * the row model as variable 2, so each item layout must declare variables with those ids.
 */
package com.weldadex.widget.popup

import androidx.databinding.ViewDataBinding
import com.weldadex.base.adapter.CBaseListAdapter
import com.weldadex.base.adapter.IVhModelType

class ContentAdapter(private val listener: OnAdapterEventListener) : CBaseListAdapter<IVhModelType>(){

    interface OnAdapterEventListener: ContentVhModel.OnItemEventListener

    // data-binding variable ids of the item layouts
    override fun onCreateVHForAll(binding: ViewDataBinding) {
        binding.setVariable(3, listener)
    }

    override fun onBindVHForAll(binding: ViewDataBinding, m: IVhModelType) {
        binding.setVariable(2, m)
    }
}
