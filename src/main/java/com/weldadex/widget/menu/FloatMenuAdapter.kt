package com.weldadex.widget.menu

import androidx.databinding.ViewDataBinding
import com.weldadex.base.adapter.CBaseListAdapter

class FloatMenuAdapter(
    private val listener: OnAdapterEventListener
) : CBaseListAdapter<IMenuVhModelType>() {

    interface OnAdapterEventListener : MenuVhModel.OnItemEventListener

    override fun onCreateVHForAll(binding: ViewDataBinding) {
        // data-binding variable id of the listener in menu_view_vh
        binding.setVariable(2, listener)
    }

    override fun onBindVHForAll(binding: ViewDataBinding, m: IMenuVhModelType) {
        // data-binding variable id of the item
        binding.setVariable(1, m)
    }
}
