/*
 * Shows three child settings pages in a ViewPager, with a tab strip bound to it. The page
 * fragments and their titles are created once when this fragment is constructed. The adapter
 * serves them by position, so both lists must keep the same length and order.
 */
package com.weldadex.frog.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.weldadex.frog.R
import com.weldadex.frog.databinding.FragmentFtAndRpBinding
import com.weldadex.frog.setting.filterwords.FilterWordsFragment
import com.weldadex.frog.setting.replace.ReplaceFragment
import com.weldadex.frog.setting.result.ResultFragment

class FtAndRpFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() = FtAndRpFragment()
    }

    private val binding: FragmentFtAndRpBinding by lazy {
        DataBindingUtil.inflate<FragmentFtAndRpBinding>(
            layoutInflater,
            R.layout.fragment_ft_and_rp,
            null,
            false
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        binding.root

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindEvent()
    }

    private val titles = arrayListOf<String>("过滤设置", "翻译替换", "结果替换")
    /**
     * Each entry's index matches its title in titles. getCount uses this list's size.
     */
    private val fragmentInfo = arrayListOf<Fragment>(
        FilterWordsFragment.newInstance(),
        ReplaceFragment.newInstance(),
        ResultFragment.newInstance()
    )

    private fun bindEvent() {
        // The adapter uses childFragmentManager so the pages are nested inside this fragment. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
        binding.vp.adapter =object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
            override fun getCount(): Int =fragmentInfo.size

            override fun getItem(position: Int): Fragment {
                return fragmentInfo[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }

        }
        // The tab strip is linked after the adapter is set, so it reads the page count and titles
        // from that adapter.
        binding.st.setViewPager(binding.vp)
    }
}
