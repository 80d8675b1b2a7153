/*
 * Feeds cash rows through data binding. Each created row's binding gets the shared listener in
 * variable slot 3, and each bound row gets its model in slot 2. The listener joins the task and
 * partner callbacks, so one object serves both.
 */
package com.weldadex.frog.cash

import androidx.databinding.ViewDataBinding
import com.weldadex.base.adapter.CBaseListAdapter
import com.weldadex.frog.cash.model.ICashVhModelType
import com.weldadex.frog.cash.model.PartnerCashVhModel
import com.weldadex.frog.cash.model.TaskCashVhModel

class CashAdapter(private val listener:OnAdapterEventListener) : CBaseListAdapter<ICashVhModelType>() {
    interface OnAdapterEventListener: TaskCashVhModel.OnItemEventListener, PartnerCashVhModel.OnItemEventListener

    override fun onCreateVHForAll(binding: ViewDataBinding) {
        // data binding variable id of the listener
        binding.setVariable(3, listener)
    }

    override fun onBindVHForAll(binding: ViewDataBinding, m: ICashVhModelType) {
        // data binding variable id of the item model
        binding.setVariable(2, m)
    }
}
