package com.weldadex.frog.code

import androidx.databinding.ViewDataBinding
import com.weldadex.base.adapter.CBaseListAdapter

/**
 * The listener is bound once per created holder and the CourseVh model on every bind; 4 and 1 must
 * match the generated binding ids.
 */
class CourseAdapter(private val listener: CourseVh.OnItemEventListener) :
    CBaseListAdapter<CourseVh>() {

    // data binding variable id of the item listener
    override fun onCreateVHForAll(binding: ViewDataBinding) {
        binding.setVariable(4, listener)
    }

    // data binding variable id of the item model
    override fun onBindVHForAll(binding: ViewDataBinding, m: CourseVh) {
        binding.setVariable(1, m)
    }

}
