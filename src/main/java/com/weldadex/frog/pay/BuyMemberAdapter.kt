/*
 * List adapter for member options: each binding gets the item-click listener when it is created,
 * and each bind sets that row's MemberVhModel.
 */
package com.weldadex.frog.pay

import androidx.databinding.ViewDataBinding
import com.weldadex.base.adapter.CBaseListAdapter
import com.weldadex.frog.BR
import com.weldadex.frog.pay.model.MemberVhModel

class BuyMemberAdapter(private val listener: OnAdapterEventListener) :
    CBaseListAdapter<MemberVhModel>() {

    //ViewHolder 复用时使用
    override fun onCreateVHForAll(binding: ViewDataBinding) {
        binding.setVariable(BR.listener, listener)
    }

    //用于VM 复用
    override fun onBindVHForAll(binding: ViewDataBinding, m: MemberVhModel) {
        binding.setVariable(BR.item, m)
    }


    /**
     * Implemented by the host to receive the tapped row model.
     */
    interface OnAdapterEventListener {
        fun onItemClick(item: MemberVhModel)
    }
}
