package com.weldadex.frog.cash

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weldadex.base.CBaseFragment
import com.weldadex.frog.R
import com.weldadex.frog.cash.model.CashTaskType
import com.weldadex.frog.cash.model.PartnerCashVhModel
import com.weldadex.frog.cash.model.TaskCashVhModel
import com.weldadex.frog.databinding.FragmentCashBinding
import com.weldadex.frog.pay.PayType
import com.weldadex.frog.utils.DialogUtil
import com.weldadex.widget.dialog.UrlInputDialog

/**
 * Partner cash-out: balance and withdrawal, the partner code, the weekly and daily video tasks and
 * the task or partner income list, all from CashVm.
 */
class CashFragment : CBaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): CashFragment {
            return CashFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private val binding by lazy { FragmentCashBinding.inflate(layoutInflater) }

    private val vm by lazy { getViewModel(CashVm::class.java) }

    private val adapter by lazy {
        CashAdapter(object : CashAdapter.OnAdapterEventListener {
            override fun onTaskCashClick(model: TaskCashVhModel) {
            }

            override fun onPartnerCashClick(model: PartnerCashVhModel) {
            }
        })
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
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = vm
        binding.rv.adapter = adapter
        vm.rvListInfo.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        vm.requestPartnerDesc.observe(viewLifecycleOwner) {
            binding.tvPartnerRequest.text = it
        }
        bindEvent()
    }

    override fun onResume() {
        super.onResume()
        vm.initData()
    }

    private fun bindEvent() {
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.tvWithdraw.setOnClickListener {
            vm.withdraw(PayType.WeChat)
        }
        binding.llWithdrawQuestion.setOnClickListener {
            DialogUtil.showDialogOnlyConfirm(requireContext(), vm.balanceRuleDesc, null)
        }
        binding.tvPartnerRequest.setOnClickListener {
            vm.requestPartner()
        }
        binding.llPartnerFinish.setOnClickListener {
            DialogUtil.showDialogOnlyConfirm(requireContext(), vm.getPartnerBenefitDesc(), null)
        }
        binding.tvCopy.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), vm.getSharePartnerCode()))
        }
        binding.tvWeekName.setOnClickListener {
            DialogUtil.showDialogOnlyConfirm(requireContext(), vm.weekTaskDetail, null)
        }
        binding.tvDailyName.setOnClickListener {
            DialogUtil.showDialogOnlyConfirm(requireContext(), vm.dailyTaskDetail, null)
        }
        binding.tvWeekSubmit.setOnClickListener {
            showUrlInput(CashTaskType.WEEK)
        }
        binding.tvDailySubmit.setOnClickListener {
            showUrlInput(CashTaskType.DAILY)
        }
        binding.llTaskBenefit.setOnClickListener {
            vm.selectTaskBenefit()
        }
        binding.llPartnerBenefit.setOnClickListener {
            vm.selectPartnerBenefit()
        }
    }

    /**
     * The task is proven by the link of the posted video; CashVm checks it and submits it.
     */
    private fun showUrlInput(type: CashTaskType) {
        val dialog = UrlInputDialog(requireContext())
        dialog.setClickListener({
            dialog.dismiss()
            vm.inputSocialUrl(dialog.getInputUrl(), type)
        }, {
            dialog.dismiss()
        })
        dialog.show()
    }
}
