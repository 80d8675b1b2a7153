package com.weldadex.frog.setting.result

import androidx.databinding.ViewDataBinding
import com.weldadex.base.adapter.CBaseListAdapter

/**
 * The listener is set once per created holder; the row model is rebound on every bind.
 */
class ResultAdapter(private val listener: ResultReplaceVh.OnItemEventListener) : CBaseListAdapter<ResultReplaceVh>() {
    // Data binding variable ids: 3 is the item listener, 2 the item model
    override fun onCreateVHForAll(binding: ViewDataBinding) {
        binding.setVariable(3, listener)
    }

    override fun onBindVHForAll(binding: ViewDataBinding, m: ResultReplaceVh) {
        binding.setVariable(2, m)
    }
}
