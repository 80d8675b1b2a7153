package com.weldadex.frog.accessibility

import androidx.databinding.ViewDataBinding
import com.weldadex.base.adapter.CBaseListAdapter
import com.weldadex.frog.accessibility.model.IAccessibilityViewType
import com.weldadex.frog.accessibility.model.LiveContentHistoryVhModel

class AccessibilityAdapter(private val listener: OnAdapterEventListener) : CBaseListAdapter<IAccessibilityViewType>() {
    /**
     * Groups item callbacks so the adapter takes a single listener.
     */
    interface OnAdapterEventListener : LiveContentHistoryVhModel.OnItemEventListener {

    }

    // 3 is the data binding variable id of the listener
    override fun onCreateVHForAll(binding: ViewDataBinding) {
        // The listener is bound once per view holder; the item model is rebound on every bind.
        binding.setVariable(3, listener)
    }

    // 2 is the data binding variable id of the item model
    override fun onBindVHForAll(binding: ViewDataBinding, m: IAccessibilityViewType) {
        binding.setVariable(2, m)
    }
}
