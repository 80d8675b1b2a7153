package com.weldadex.frog.setting.filterwords

import androidx.databinding.ViewDataBinding
import com.weldadex.base.adapter.CBaseListAdapter
import com.weldadex.frog.BR

class FilterAdapter(private val listener : FilterWordVh.OnItemEventListener) :
    CBaseListAdapter<FilterWordVh>() {
    /**
     * The listener is bound once when a holder is created, while the item is rebound on every bind.
     */
    override fun onCreateVHForAll(binding: ViewDataBinding) {
        binding.setVariable(BR.listener, listener)
    }

    override fun onBindVHForAll(binding: ViewDataBinding, m: FilterWordVh) {
        binding.setVariable(BR.item, m)
    }
}
