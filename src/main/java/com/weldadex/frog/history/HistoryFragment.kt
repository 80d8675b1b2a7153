/*
 * Shows the recording history screen: a list fed by HistoryVm, an edit mode that swaps the list
 * click from opening a detail view to selecting rows, a switch for enabling recording, and export
 * and delete actions. Views are inflated lazily through data binding, and the ViewModel drives the
 * UI through LiveData observers. The setup in onActivityCreated must finish before vm.initData()
 * so that the first emitted list and states reach the views.
 */
package com.weldadex.frog.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.databinding.HistoryFragmentBinding
import com.weldadex.frog.records.RecordManager
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.frog.utils.preference.PreferenceKey
import com.weldadex.frog.utils.preference.PreferenceUtil

class HistoryFragment : CBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = HistoryFragment().apply {
            arguments = Bundle()
        }
    }

    private val binding by lazy { HistoryFragmentBinding.inflate(layoutInflater) }
    private val vm by lazy { getViewModelOfActivity(HistoryVm::class.java) }
    private val adapter by lazy { HistoryAdapter(listener) }
    /**
     * Declared after the lazy adapter, but the adapter is built only on first use, after
     * construction, so this listener is already set by then.
     */
    private val listener = object : HistoryAdapter.OnAdapterEventListener {
        override fun onHistoryClick(item: HistoryVhModel) {
            // Outside edit mode a click opens the detail for the item's time, and only when hosted
            // by HistoryActivity; inside edit mode it toggles the item's selection.
            if (vm.editMode.value!!.not()) {
                val activity = this@HistoryFragment.activity
                if (activity is HistoryActivity) {
                    activity.showDetail(item.time)
                }
            } else {
                vm.selectItem(item)
            }
        }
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

        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = vm

        binding.rv.adapter = adapter
        vm.historyListLiveData.observe(viewLifecycleOwner, {
            adapter.setData(it)
        })

        vm.editMode.observe(viewLifecycleOwner, {
            if (it) {
                binding.tvEdit.setText(R.string.common_cancel)
                binding.llEdit.visibility = View.VISIBLE
            } else {
                binding.tvEdit.setText(R.string.common_edit)
                binding.llEdit.visibility = View.GONE
            }
        })

        vm.deleteDesc.observe(viewLifecycleOwner, {
            binding.tvDelete.setText(it)
        })

        // Observers are registered before initData so its first results are not missed.
        initSetting()
        bindEvent()
        vm.initData()
    }

    private fun initSetting() {
        // Defaults to off when the preference has never been stored.
        binding.sc.isChecked = PreferenceUtil.get(PreferenceKey.RECORD_ENABLE.key, false)
    }

    private fun bindEvent() {
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        // This listener is attached after initSetting sets the initial state, so restoring the
        // stored value does not call RecordManager.
        binding.sc.setOnCheckedChangeListener { _, isChecked ->
            RecordManager.setEnableRecord(isChecked)
        }
        binding.tvEdit.setOnClickListener {
            vm.changeEditMode()
        }
        binding.tvAll.setOnClickListener {
            vm.selectAll()
        }
        binding.tvExport.setOnClickListener {
            val dialog = ExportHistoryTipDialog()
            dialog.show(parentFragmentManager)
        }
        binding.tvDelete.setOnClickListener {
            // With nothing selected the tap does nothing; otherwise vm.delete runs only on
            // confirm, and cancel has no action.
            if (vm.getSelectCount() > 0) {
                val context = requireContext()
                val title = getString(R.string.history_delete_title)
                val tip = getString(R.string.history_delete_tip)
                DialogUtil.showDialog(context, title, tip, { vm.delete() }, null)
            }
        }
    }

}
