/*
 * Feeds points-record rows to a list: each row binding gets the shared event listener once when it
 * is created, and its own model on every bind.
 */
package com.weldadex.frog.points.records

import androidx.databinding.ViewDataBinding

import com.weldadex.base.adapter.CBaseListAdapter

class PointsRecordAdapter(
    private val listener : OnAdapterEventListener
) : CBaseListAdapter<PointsRecordVhModel>() {

    /**
     * Adds no members; it only names the item listener type for callers.
     */
    interface OnAdapterEventListener : PointsRecordVhModel.OnItemEventListener

    override fun onCreateVHForAll(binding: ViewDataBinding) {
        // variable id 3: the item event listener
        binding.setVariable(3, listener)
    }

    override fun onBindVHForAll(binding: ViewDataBinding, m: PointsRecordVhModel) {
        // variable id 2: the bound record model
        binding.setVariable(2, m)
    }
}
