package com.weldadex.frog.points.recommended

import androidx.databinding.ViewDataBinding

import com.weldadex.base.adapter.CBaseListAdapter

class PointsRecommendAdapter(private val listener: OnAdapterEventListener) : CBaseListAdapter<PointsRecommendVhModel>() {

    // 3 and 2 are the generated data binding variable ids for the listener and the item model
    override fun onCreateVHForAll(binding: ViewDataBinding) {
        // The listener never changes, so it is set once per created holder; only the item model is
        // rebound.
        binding.setVariable(3, listener)
    }

    override fun onBindVHForAll(binding: ViewDataBinding, m: PointsRecommendVhModel) {
        binding.setVariable(2, m)
    }

    interface OnAdapterEventListener : PointsRecommendVhModel.OnItemEventListener
}
