package com.weldadex.frog.code

import androidx.databinding.ViewDataBinding
import com.weldadex.base.adapter.CBaseListAdapter
import com.weldadex.frog.BR
import com.weldadex.frog.course.model.CourseVhModel

/**
 * The listener is bound once per created holder and the CourseVh model on every bind. The row
 * layout vh_course is bound to the current CourseVhModel, so each row is handed over as one.
 */
class CourseAdapter(private val listener: CourseVh.OnItemEventListener) :
    CBaseListAdapter<CourseVh>() {

    // data binding variable id of the item listener
    override fun onCreateVHForAll(binding: ViewDataBinding) {
        binding.setVariable(BR.listener, object : CourseVhModel.OnItemEventListener {
            override fun onCourseClick(model: CourseVhModel) = listener.onCourseClick(model.url)
        })
    }

    // data binding variable id of the item model
    override fun onBindVHForAll(binding: ViewDataBinding, m: CourseVh) {
        binding.setVariable(BR.item, CourseVhModel(m.url, m.name))
    }

}
