/*
 * Shows three setting pages, for filter words, replace rules and results, as swipeable tabs. The
 * page fragments are built once, when this fragment is constructed, and are kept in fragmentInfo.
 * The tab titles come from string resources in the same order as the pages. Once the activity is
 * created, bindEvent sets up the back button, attaches a FragmentPagerAdapter that serves the
 * stored pages and titles by position, and then hands the pager to binding.st.
 */
package com.weldadex.frog.setting.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.FilterFragmentBinding
import com.weldadex.frog.setting.filterwords.FilterWordsFragment
import com.weldadex.frog.setting.replace.ReplaceFragment
import com.weldadex.frog.setting.result.ResultFragment

/**
 * <pre>
 *     desc   : 屏蔽设置页面
 * </pre>
 */
class FilterFragment : CBaseFragment() {
    private val binding by lazy {
        FilterFragmentBinding.inflate(layoutInflater)
    }

    /**
     * The order here must match the titles list in bindEvent, because the adapter looks up both by
     * the same position.
     */
    private val fragmentInfo = arrayListOf<Fragment>(
        FilterWordsFragment.newInstance(),
        ReplaceFragment.newInstance(false),
        ResultFragment.newInstance()
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        bindEvent()
    }

    private fun bindEvent() {
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        val titles = ArrayList<String>()
        titles.add(getString(R.string.filter_word_setting))
        titles.add(getString(R.string.filter_translate_replace_setting))
        titles.add(getString(R.string.filter_result_replace_setting))


        // Pages are child fragments of this one. Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only
        // the page being shown is resumed.
        binding.vp.adapter = object : FragmentPagerAdapter(
            childFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = fragmentInfo.size
            override fun getItem(position: Int): Fragment = fragmentInfo[position]
            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }
        }


        // This runs after the adapter is set, so getCount and getPageTitle already answer.
        binding.st.setViewPager(binding.vp)
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment FilterFragment.
         */
        fun newInstance() =
            FilterFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}
