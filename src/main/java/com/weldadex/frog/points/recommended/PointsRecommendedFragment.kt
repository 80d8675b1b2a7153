/*
 * Shows the invite screen: the user's own code, a field to bind someone else's code, two share
 * buttons and a list supplied by PointsRecommendedVm. As in the exchange screen, the lazy binding
 * is returned from onCreateView. onViewCreated then attaches the view model, feeds
 * pointsRecommendLiveData into the adapter, calls vm.init() and wires the click handlers. Both
 * share paths build the same plain-text ACTION_SEND intent from the share template filled with the
 * current rcmCode, and they differ only in the fixed target component.
 */
package com.weldadex.frog.points.recommended

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.PointsRecommendedFragmentBinding
import com.weldadex.frog.utils.copy2Clipboard

class PointsRecommendedFragment : CBaseFragment() {

    companion object {
        fun newInstance(): PointsRecommendedFragment {
            return PointsRecommendedFragment()
        }
    }

    /**
     * Created once per fragment instance and reused, so onCreateView hands back the same root
     * every time.
     */
    private val binding by lazy {
        PointsRecommendedFragmentBinding.inflate(layoutInflater)
    }

    private val vm by lazy {
        getViewModel(PointsRecommendedVm::class.java)
    }

    private val adapter by lazy {
        PointsRecommendAdapter(object : PointsRecommendAdapter.OnAdapterEventListener {

            override fun onRecommendClick(item: PointsRecommendVhModel) {

            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        binding.vm = vm
        vm.pointsRecommendLiveData.observe(viewLifecycleOwner, {
            adapter.setData(it)
        })
        vm.init()
        bindEvent()
    }

    private fun bindEvent() {
        // Copying happens only after a code has loaded. The ?: "" below only satisfies the
        // nullable type, because the check has already passed.
        binding.tvCode.setOnClickListener {
            if (!vm.rcmCode.value.isNullOrEmpty())
                (vm.rcmCode.value ?: "").copy2Clipboard(true)
        }
        binding.llShareWx.setOnClickListener {
            shareWX()
        }
        binding.llShareQq.setOnClickListener {
            shareQQ()
        }
        binding.tvBind.setOnClickListener {
            // An empty field only shows a toast. Any other text, whitespace included, is passed to
            // bindInvite unchanged.
            if (binding.etRcm.text.isNullOrEmpty()) {
                showToast(R.string.points_recommend_error_empty)
            } else
                vm.bindInvite(binding.etRcm.text.toString())
        }
        binding.rv.adapter = adapter
    }

    private fun shareQQ() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        //设置分享列表的标题，并且每次都显示分享列表
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.menu_share))
        // If rcmCode has no value yet, an empty string is formatted into the template, so the
        // shared text carries no code.
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            String.format(getString(R.string.points_recommend_share), vm.rcmCode.value ?: "")
        )
        shareIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.menu_share))
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Pins the inner intent to one fixed package and activity, so the send is addressed to
        // that app instead of to any text handler.
        shareIntent.component = ComponentName(
            "com.tencent.mobileqq",
            "com.tencent.mobileqq.activity.JumpActivity"
        )
        // An ActivityNotFoundException from starting the chooser is caught and ignored, so the tap
        // shows no error.
        try {
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    getString(R.string.menu_share)
                )
            )
        } catch (e: ActivityNotFoundException) {
        }
    }


    /**
     * Builds the same intent as shareQQ apart from the component, so any change to the text or
     * extras has to be made in both.
     */
    private fun shareWX() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        //设置分享列表的标题，并且每次都显示分享列表
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.menu_share))
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            String.format(getString(R.string.points_recommend_share), vm.rcmCode.value ?: "")
        )
        shareIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.menu_share))
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        shareIntent.component = ComponentName(
            "com.tencent.mm",
            "com.tencent.mm.ui.tools.ShareImgUI"
        )
        try {
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    getString(R.string.menu_share)
                )
            )
        } catch (e: ActivityNotFoundException) {
        }
    }

}
