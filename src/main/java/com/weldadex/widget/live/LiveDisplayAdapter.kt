package com.weldadex.widget.live

import androidx.databinding.ViewDataBinding
import com.weldadex.base.adapter.CBaseListAdapter

class LiveDisplayAdapter(private val listener: OnAdapterEventListener) :
    CBaseListAdapter<ILiveVhModelType>() {
    /**
     * Declares no callbacks yet, but is still bound as variable 2 on every created item.
     */
    interface OnAdapterEventListener {

    }

    override fun onCreateVHForAll(binding: ViewDataBinding) {
        // binding variable id of the adapter event listener
        binding.setVariable(2, listener)
    }

    override fun onBindVHForAll(binding: ViewDataBinding, m: ILiveVhModelType) {
        // binding variable id of the item model
        binding.setVariable(1, m)
    }
}
