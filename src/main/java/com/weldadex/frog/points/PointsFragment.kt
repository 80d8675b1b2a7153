/*
 * Points screen with a back button and three tabs (recommended, exchange, records) shown in a view
 * pager. The binding is inflated lazily and returned as the fragment's view. The pager adapter and
 * click listener are wired once the view exists.
 */
package com.weldadex.frog.points

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.PointsFragmentBinding
import com.weldadex.frog.points.exchange.PointsExchangeFragment
import com.weldadex.frog.points.recommended.PointsRecommendedFragment
import com.weldadex.frog.points.records.PointsRecordFragment

class PointsFragment : CBaseFragment() {
    companion object {
        fun newInstance(): PointsFragment {
            return PointsFragment()
        }
    }

    /**
     * Being lazy, this keeps one binding for the fragment's lifetime, so each call to onCreateView
     * returns the same root view.
     */
    private val binding by lazy {
        PointsFragmentBinding.inflate(layoutInflater)
    }

    /**
     * The child fragments are built when this fragment is constructed. Their order must match the
     * titles list in bindEvent, because both are indexed by the same page position.
     */
    private val fragmentInfo = arrayListOf<Fragment>(
        PointsRecommendedFragment.newInstance(),
        PointsExchangeFragment.newInstance(),
        PointsRecordFragment.newInstance()
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindEvent()
    }

    private fun bindEvent() {
        binding.ivBack.setOnClickListener {
            // Hands back to the host activity's back handling; it does nothing once the fragment
            // is detached.
            activity?.onBackPressed()
        }

        val titles = ArrayList<String>().apply {
            add(getString(R.string.points_recommended_information))
            add(getString(R.string.points_exchange))
            add(getString(R.string.points_record))
        }

        // The child fragment manager makes the pages belong to this fragment, and the behavior
        // flag lets only the visible page reach resumed.
        binding.vp.adapter = object : FragmentPagerAdapter(childFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return fragmentInfo.size
            }

            override fun getItem(position: Int): Fragment {
                return fragmentInfo[position]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }
        }

        binding.st.setViewPager(binding.vp)
    }

}
