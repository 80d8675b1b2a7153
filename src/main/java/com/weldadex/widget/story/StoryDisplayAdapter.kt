package com.weldadex.widget.story

import androidx.databinding.ViewDataBinding
import com.weldadex.base.adapter.CBaseListAdapter

/**
 * Every row gets the listener bound once when created and its model bound each time it is shown.
 */
class StoryDisplayAdapter(
    private val listener: OnAdapterEventListener
) : CBaseListAdapter<IStoryVhModelType>() {

    override fun onCreateVHForAll(binding: ViewDataBinding) {
        // data-binding variable id of the listener
        binding.setVariable(2, listener)
    }

    override fun onBindVHForAll(binding: ViewDataBinding, m: IStoryVhModelType) {
        // data-binding variable id of the item model
        binding.setVariable(1, m)
    }

    interface OnAdapterEventListener {

    }

}
