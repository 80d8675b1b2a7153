/*
 * Renders a pay-info row that holds a nested list. The inner adapter is created once per view
 * holder. Each bind then swaps its data between the model's monthly and gas lists, depending on
 * monthlySelect. Every inner item binding receives the same outer listener.
 */
package com.weldadex.frog.pay.model

import androidx.databinding.ViewDataBinding

import com.weldadex.base.adapter.CBaseListAdapter
import com.weldadex.base.adapter.ViewTypeDelegate
import com.weldadex.frog.R
import com.weldadex.frog.databinding.PayNormalPayInfoVhBinding
import com.weldadex.frog.pay.PayAdapter

class PayNormalPayInfoVTD(private val listener: PayAdapter.OnAdapterEventListener) :
    ViewTypeDelegate<PayNormalPayInfoVhBinding, PayNormalPayInfoVhModel> {
    override fun onCreateVH(binding: PayNormalPayInfoVhBinding) {
        // The adapter is created here so that onBindVH only has to swap data. The safe casts in
        // onBindVH skip binding if the adapter is no longer a PayInfoAdapter.
        binding.rv.adapter = PayInfoAdapter(listener)
    }

    override fun onBindVH(binding: PayNormalPayInfoVhBinding, m: PayNormalPayInfoVhModel) {
        if (m.monthlySelect) {
            (binding.rv.adapter as? PayInfoAdapter)?.setData(m.monthlyDataList)
        } else {
            (binding.rv.adapter as? PayInfoAdapter)?.setData(m.gasDataList)
        }
    }

    override val viewType: Int = R.layout.pay_normal_pay_info_vh

    class PayInfoAdapter(private val listener: PayAdapter.OnAdapterEventListener) :
        CBaseListAdapter<IPayVhModelType>() {
        // data binding variable id of the item model
        override fun onBindVHForAll(binding: ViewDataBinding, m: IPayVhModelType) {
            binding.setVariable(2, m)
        }

        // data binding variable id of the event listener
        override fun onCreateVHForAll(binding: ViewDataBinding) {
            binding.setVariable(3, listener)
        }
    }
}
