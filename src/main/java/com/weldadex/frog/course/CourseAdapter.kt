package com.weldadex.frog.course

import androidx.databinding.ViewDataBinding
import com.weldadex.base.adapter.CBaseListAdapter
import com.weldadex.frog.course.model.CourseVhModel

class CourseAdapter(private val listener: CourseVhModel.OnItemEventListener) :
    CBaseListAdapter<CourseVhModel>() {

    /**
     * Runs once per created holder, so every row shares the same click listener.
     */
    override fun onCreateVHForAll(binding: ViewDataBinding) {
        // data binding variable id of the item click listener
        binding.setVariable(3, listener)
    }

    /**
     * Runs on each rebind, swapping in that row's model.
     */
    override fun onBindVHForAll(binding: ViewDataBinding, m: CourseVhModel) {
        // data binding variable id of the item model
        binding.setVariable(2, m)
    }

}
