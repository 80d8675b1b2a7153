/*
 * Grid adapter for member platform rows: each row binding gets the shared click listener once when
 * it is created, and each bind pushes the current row model into it.
 */
package com.weldadex.frog.member

import androidx.databinding.ViewDataBinding
import com.weldadex.base.adapter.CBaseListAdapter
import com.weldadex.frog.BR

class MemberPlatformAdapter(private val listener: OnAdapterEventListener) :
    CBaseListAdapter<IMemberVhModelType>() {

    //ViewHolder 复用时使用
    override fun onCreateVHForAll(binding: ViewDataBinding) {
        binding.setVariable(BR.listener, listener)
    }

    //用于VM 复用
    override fun onBindVHForAll(binding: ViewDataBinding, m: IMemberVhModelType) {
        binding.setVariable(BR.item, m)
    }


    /**
     * Adds nothing beyond the row model's click callback.
     */
    interface OnAdapterEventListener : MemberPlatformVhModel.OnItemEventListener
}
