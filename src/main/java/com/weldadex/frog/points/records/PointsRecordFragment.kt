/*
 * Shows the user's points records in a list and copies a gift code to the clipboard when such a
 * record is tapped. The view model's live data drives the adapter. Data is reloaded on every
 * resume, so the records refresh whenever the user returns to the screen.
 */
package com.weldadex.frog.points.records

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.weldadex.base.CBaseFragment
import com.weldadex.frog.databinding.PointsRecordFragmentBinding
import com.weldadex.frog.points.api.ConsumeType
import com.weldadex.frog.utils.copy2Clipboard

class PointsRecordFragment : CBaseFragment() {
    companion object {
        fun newInstance(): PointsRecordFragment = PointsRecordFragment()
    }

    private val binding by lazy { PointsRecordFragmentBinding.inflate(layoutInflater) }

    private val vm by lazy { getViewModel(PointsRecordVm::class.java) }

    private val adapter by lazy {
        PointsRecordAdapter(
            object : PointsRecordAdapter.OnAdapterEventListener {
                override fun onRecordClick(item: PointsRecordVhModel) {
                    // Only gift-code records react to a click; any other type falls through the
                    // when and nothing happens.
                    when (item.type) {
                        ConsumeType.GIFT_CODE.type -> {
                            copy2Clipboard(item.code, true)
                        }
                    }
                }
            }
        )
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
        binding.lifecycleOwner = this
        binding.rv.adapter = adapter
        // Observed with the view lifecycle, so updates stop once the view is destroyed.
        vm.pointsRecordLiveData.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
    }

    override fun onResume() {
        super.onResume()
        vm.init()
    }

}
