/*
 * Shows a fixed list of two course rows and opens a tapped row's link through a view intent. The
 * binding is inflated lazily and returned from onCreateView. When the activity is created,
 * bindEvent wires the back arrow, attaches BindAdapter and fills it from getCourseList. Row taps
 * reach the listener object, which parses the row's linkUrl and starts ACTION_VIEW.
 */
package com.weldadex.frog.bind

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.BindCourseFragmentBinding

class BindCourseFragment : CBaseFragment() {

    companion object{
        private const val BD_URL_COURSE = "https://www.bilibili.com/video/BV1vK4y1g7d5/"
        private const val ACCESSIBILITY_URL_COURSE = "https://www.bilibili.com/video/BV1Tf4y1R7tG/"

        fun newInstance(): BindCourseFragment {
            val args = Bundle()
            val fragment = BindCourseFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Created on first access, so onCreateView and bindEvent share the same instance.
     */
    private val binding by lazy { BindCourseFragmentBinding.inflate(layoutInflater) }

    /**
     * The listener property is declared further down, but lazy delays reading it until bindEvent
     * first touches adapter, by which time construction has set it.
     */
    private val adapter by lazy { BindAdapter(listener) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindEvent()
    }


    private fun bindEvent() {

        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.rv.adapter = adapter
        adapter.setData(getCourseList())

    }

    /**
     * List order is display order. Titles come from string resources and links from the constants
     * above.
     */
    private fun getCourseList(): List<BindCourseVhModel> {
        val list = mutableListOf<BindCourseVhModel>()

        list.add(BindCourseVhModel().apply {
            name = getString(R.string.bind_baidu_course_title)
            linkUrl = BD_URL_COURSE
        })

        list.add(BindCourseVhModel().apply {
            name = getString(R.string.bind_accessibility_course)
            linkUrl = ACCESSIBILITY_URL_COURSE
        })

        return list
    }


    private val listener = object :BindAdapter.OnAdapterEventListener{
        override fun onCourseSelect(item: BindCourseVhModel) {
            val uri: Uri = Uri.parse(item.linkUrl)
            try {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (e: Exception) {

            }

        }

        override fun onPlatformSelect(item: BindPlatformTypeVhModel) {
        }


    }

}
