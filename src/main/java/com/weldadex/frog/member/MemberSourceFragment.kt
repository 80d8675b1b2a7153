/*
 * Shows two four-column grids of platforms, one for translation and one for OCR, filled from
 * MemberSourceVm LiveData. A tap in either grid goes through that grid's own listener to the
 * matching select call on the view model. The back icon and system back both lead to the same exit
 * logic. It either saves the change and finishes the activity or, when the view model does not
 * allow the change, opens the pay dialog.
 */
package com.weldadex.frog.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.common.RouterManager
import com.weldadex.frog.databinding.MemberSourceFragmentBinding
import com.weldadex.frog.utils.DialogUtil

class MemberSourceFragment : CBaseFragment() {
    /**
     * Inflated lazily on first access, which happens in onCreateView, and kept for the fragment's
     * lifetime.
     */
    private val binding by lazy { MemberSourceFragmentBinding.inflate(layoutInflater) }
    private val vm by lazy { getViewModel(MemberSourceVm::class.java) }

    /**
     * Lazy so that the listener properties declared further down are already initialised when the
     * adapters are built; creating the adapters eagerly here would pass null listeners.
     */
    private val translateAdapter: MemberPlatformAdapter by lazy { MemberPlatformAdapter(translateListener) }
    private val ocrAdapter: MemberPlatformAdapter by lazy { MemberPlatformAdapter(ocrListener) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        bindEvent()
        // Observers and click handlers are in place before initData starts loading.
        initSetting()
    }

    private fun setupView() {
        binding.rvTranslate.adapter = translateAdapter
        binding.rvTranslate.layoutManager =
            GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        binding.rvOcr.adapter = ocrAdapter
        binding.rvOcr.layoutManager =
            GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)

        vm.translateLiveData.observe(viewLifecycleOwner) { translateAdapter.setData(it) }
        vm.ocrLiveData.observe(viewLifecycleOwner) { ocrAdapter.setData(it) }
        vm.ocrFeatureLiveData.observe(viewLifecycleOwner) { binding.tvOcrFeature.text = it }
        vm.translateFeatureLiveData.observe(viewLifecycleOwner) { binding.tvTranslateFeature.text = it }
    }

    private fun bindEvent() {
        binding.ivBack.setOnClickListener { handlerBack() }
        // Bound to the view lifecycle, so the interception is dropped when the view is destroyed;
        // while the view exists, system back always runs handlerBack instead of popping directly.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handlerBack()
                }
            }
        )
    }

    private fun handlerBack() {
        // The activity finishes only after saveChange; otherwise the screen stays and the pay
        // dialog is shown instead.
        if (vm.isSupportChange()) {
            vm.saveChange()
            activity?.finish()
        } else {
            showPayMember()
        }
    }


    private fun initSetting() {
        vm.initData()
    }


    private val translateListener = object : MemberPlatformAdapter.OnAdapterEventListener {
        override fun onPlatformClick(item: MemberPlatformVhModel) {
            vm.selectTranslatePlatform(item)

        }

    }
    private val ocrListener = object : MemberPlatformAdapter.OnAdapterEventListener {
        override fun onPlatformClick(item: MemberPlatformVhModel) {
            vm.selectOcrPlatform(item)
        }

    }

    /**
     * 显示付费框
     */
    private fun showPayMember() {
        // The first callback opens the main screen through RouterManager with argument 1; the
        // second callback does nothing.
        DialogUtil.showDialog(requireActivity(), vm.curPlatInfo, {
            RouterManager.goMain(requireContext(),1)
        }) {

        }
    }

    companion object {
        fun newInstance() = MemberSourceFragment()

    }

}
