/*
 * Shows a swipeable run of full-screen guide images and sends the user on from the last one. The
 * binding is inflated lazily on first access, so onCreateView and onViewCreated work on the same
 * view tree. onViewCreated then attaches an inline pager adapter that builds one image view per
 * page. Tapping the final page opens the main screen and closes the host activity.
 */
package com.weldadex.frog.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.databinding.GuideFragmentBinding

class GuideFragment : CBaseFragment() {

    private val binding by lazy { GuideFragmentBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page order follows this list. Its size drives getCount, and its last index marks the
        // exit page, so adding a drawable here moves the exit tap to the new last page.
        val list = arrayListOf(R.drawable.guide1, R.drawable.guide2, R.drawable.guide3)
        binding.vp.adapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            // The pager calls this for each page it keeps alive. The returned view is the key that
            // isViewFromObject compares and that destroyItem removes.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = ImageView(container.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setImageResource(list[position])
                    // The last guide page leads to the main screen when tapped
                    if (position == list.size - 1) {
                        setOnClickListener {
                            // activity is null once the fragment is detached, so a tap arriving
                            // after that does nothing.
                            activity?.apply {
                                RouterManager.goMain(this)
                                finish()
                            }
                        }
                    }
                }
                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }

            override fun isViewFromObject(view: View, any: Any): Boolean {
                return view == any
            }

        }
    }

    companion object {

        fun newInstance() =
            GuideFragment().apply {
                // The arguments bundle is empty, so no values are passed in.
                arguments = Bundle()
            }
    }
}
