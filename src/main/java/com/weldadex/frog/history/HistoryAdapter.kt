package com.weldadex.frog.history

import androidx.databinding.ViewDataBinding

import com.weldadex.base.adapter.CBaseListAdapter

class HistoryAdapter(private val listener: OnAdapterEventListener) :
    CBaseListAdapter<IHistoryVhModelType>() {

    /**
     * The listener is bound once per created holder. The model is rebound on every bind.
     */
    override fun onCreateVHForAll(binding: ViewDataBinding) {
        // data binding variable id of the listener
        binding.setVariable(3, listener)
    }

    override fun onBindVHForAll(binding: ViewDataBinding, m: IHistoryVhModelType) {
        // data binding variable id of the item model
        binding.setVariable(2, m)
    }

    /**
     * The same listener object reaches every row.
     */
    interface OnAdapterEventListener : HistoryVhModel.OnItemEventListener
}
