package com.weldadex.frog.bind

import androidx.databinding.ViewDataBinding
import com.weldadex.base.adapter.CBaseListAdapter

class BindAdapter(private val listener: OnAdapterEventListener):CBaseListAdapter<IBindType>() {

    /**
     * One listener handles both row kinds, so platform and course rows share a single callback
     * object.
     */
    interface OnAdapterEventListener:BindPlatformTypeVhModel.OnItemEventListener , BindCourseVhModel.OnItemEventListener

    /**
     * Set once per holder, since the listener never changes; the model is rebound per item.
     */
    override fun onCreateVHForAll(binding: ViewDataBinding) {
        // data binding variable id of the listener
        binding.setVariable(3,listener)
    }

    override fun onBindVHForAll(binding: ViewDataBinding, m: IBindType) {
        // data binding variable id of the item model
        binding.setVariable(2,m)
    }
}
