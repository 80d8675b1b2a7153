/*
 * Product list adapter that binds the listener on creation and, on each bind, hands the row model
 * both its binding and itself as item.
 */
package com.weldadex.frog.pay

import androidx.databinding.ViewDataBinding
import com.weldadex.base.adapter.CBaseListAdapter
import com.weldadex.frog.BR
import com.weldadex.frog.databinding.ItemPayProductVhBinding
import com.weldadex.frog.pay.model.PayVhModel

class PayAdapter2(private val listener: OnAdapterEventListener) :
    CBaseListAdapter<PayVhModel>() {

    //ViewHolder 复用时使用
    override fun onCreateVHForAll(binding: ViewDataBinding) {
        binding.setVariable(BR.listener, listener)

    }

    //用于VM 复用
    override fun onBindVHForAll(binding: ViewDataBinding, m: PayVhModel) {
        // The cast throws ClassCastException unless every row inflates ItemPayProductVhBinding.
        m.b = binding as ItemPayProductVhBinding
        binding.setVariable(BR.item, m)
    }

    interface OnAdapterEventListener {

        fun onItemClick(item: PayVhModel)
    }
}
