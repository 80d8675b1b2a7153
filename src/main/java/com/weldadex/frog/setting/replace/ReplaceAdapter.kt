package com.weldadex.frog.setting.replace

import androidx.databinding.ViewDataBinding
import com.weldadex.base.adapter.CBaseListAdapter

/**
 * The listener is set once per created holder; the row model is rebound on every bind.
 */
class ReplaceAdapter(private val listener: ReplaceVh.OnItemEventListener) : CBaseListAdapter<ReplaceVh>() {
    // Data binding variable ids: 3 is the item listener, 2 the item model
    override fun onCreateVHForAll(binding: ViewDataBinding) {
        binding.setVariable(3, listener)
    }

    override fun onBindVHForAll(binding: ViewDataBinding, m: ReplaceVh) {
        binding.setVariable(2, m)
    }
}
