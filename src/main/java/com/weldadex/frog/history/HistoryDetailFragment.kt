/*
 * Shows one history entry from the activity-scoped HistoryVm and wires its controls to that vm.
 * After the view exists, it ties the binding to this fragment's lifecycle and the vm, then loads
 * the entry from the long in its arguments. It then sets click handlers that copy the two texts,
 * step to the next or previous item, and open image previews.
 */
package com.weldadex.frog.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.weldadex.base.CBaseFragment
import com.weldadex.base.preview.PreviewHelper
import com.weldadex.frog.databinding.HistoryDetailFragmentBinding
import com.weldadex.frog.utils.copy2Clipboard

class HistoryDetailFragment : CBaseFragment() {

    private val binding: HistoryDetailFragmentBinding by lazy {
        HistoryDetailFragmentBinding.inflate(layoutInflater)
    }

    private val vm: HistoryVm by lazy {
        getViewModelOfActivity(HistoryVm::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh.
        binding.lifecycleOwner = this
        binding.vm = vm

        // Skipped when the fragment was created without arguments; a bundle that lacks the key
        // makes getLong return 0.
        arguments?.let { vm.initDetail(it.getLong(TIME)) }

        bindEvent()
    }

    private fun bindEvent() {

        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.tvSrc.setOnClickListener {
            copy2Clipboard(vm.getCurSrc(), true)
        }
        binding.tvDst.setOnClickListener {
            copy2Clipboard(vm.getDstSrc(), true)
        }
        binding.tvNext.setOnClickListener {
            vm.nextItem()
        }

        binding.tvPre.setOnClickListener {
            vm.preItem()
        }

        // Preview opens only when there are images, starting at vm.getPosition().
        binding.ivDetail.setOnClickListener {
            if (vm.getPicFileList().isNotEmpty()) {
                PreviewHelper.showPreview(requireActivity(), vm.getPicFileList(), vm.getPosition())
            }
        }

        // The result images are previewed from their own list and position, separate from the
        // source images.
        binding.ivDetailDst.setOnClickListener {
            if (vm.getDstPicFileList().isNotEmpty()) {
                PreviewHelper.showPreview(
                    requireActivity(),
                    vm.getDstPicFileList(),
                    vm.getDstPicFileListPosition()
                )
            }
        }
    }

    companion object {
        private const val TIME = "time"
        /**
         * The value is kept in arguments so the framework restores it when the fragment is
         * recreated, and onActivityCreated can load the entry again.
         */
        fun newInstance(time: Long): HistoryDetailFragment {
            val fragment = HistoryDetailFragment()
            val bundle = Bundle()
            bundle.putLong(TIME, time)
            fragment.arguments = bundle
            return fragment
        }
    }
}
