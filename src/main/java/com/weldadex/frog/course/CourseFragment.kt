/*
 * Shows a list of courses. Lists emitted by vm.courseLiveData go into CourseAdapter.setData, and
 * tapping an item opens its url through RouterManager.goWebWew. The observer is tied to
 * viewLifecycleOwner, and vm.initData is called after it is registered. The binding is inflated
 * lazily, once per fragment, and its root is what onCreateView returns.
 */
package com.weldadex.frog.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.course.model.CourseVhModel
import com.weldadex.frog.databinding.CourseFragmentBinding

class CourseFragment : CBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): CourseFragment {
            val args = Bundle()
            val fragment = CourseFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val binding by lazy { CourseFragmentBinding.inflate(layoutInflater) }
    private val vm by lazy { getViewModel(CourseVm::class.java) }
    /**
     * Because this is lazy, the adapter is first built in onViewCreated, after the listener
     * declared below has been initialised.
     */
    private val adapter by lazy { CourseAdapter(listener) }
    private val listener = object : CourseVhModel.OnItemEventListener {
        override fun onCourseClick(model: CourseVhModel) {
            RouterManager.goWebWew(requireContext(), model.url, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.courseLiveData.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.rv.adapter = adapter
        vm.initData()
    }
}
