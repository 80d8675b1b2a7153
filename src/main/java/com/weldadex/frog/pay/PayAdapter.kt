/*
 * Payment page adapter that mixes several row kinds under IPayVhModelType. Every created binding
 * receives the one listener, and each bind sets the row model. DataBinding's setVariable returns
 * false when a layout does not declare the variable, so rows lacking listener or item are
 * unaffected. Pay-info rows also get a dedicated delegate that carries the listener.
 */
package com.weldadex.frog.pay

import androidx.databinding.ViewDataBinding
import com.weldadex.base.adapter.CBaseListAdapter
import com.weldadex.base.adapter.ViewTypeDelegateManager
import com.weldadex.frog.BR
import com.weldadex.frog.pay.model.IPayVhModelType
import com.weldadex.frog.pay.model.PayMemberTypeVhModel
import com.weldadex.frog.pay.model.PayNormalBenefitsVhModel
import com.weldadex.frog.pay.model.PayNormalHeadVhModel
import com.weldadex.frog.pay.model.PayNormalMemberHeadVhModel
import com.weldadex.frog.pay.model.PayNormalPayInfoVTD
import com.weldadex.frog.pay.model.PayNormalPayInfoVhModel
import com.weldadex.frog.pay.model.PayNormalPayTypeVhModel
import com.weldadex.frog.pay.model.PaySuperMemberHeadVhModel

class PayAdapter(private val listener: OnAdapterEventListener) :
    CBaseListAdapter<IPayVhModelType>() {

    //ViewHolder 复用时使用
    override fun onCreateVHForAll(binding: ViewDataBinding) {
        binding.setVariable(BR.listener, listener)
    }

    override fun addDelegate(manager: ViewTypeDelegateManager<IPayVhModelType>) {
        // Keeps the base delegates before adding the pay-info one.
        super.addDelegate(manager)
        manager.add(PayNormalPayInfoVTD(listener))
    }

    //用于VM 复用
    override fun onBindVHForAll(binding: ViewDataBinding, m: IPayVhModelType) {
        binding.setVariable(BR.item, m)
    }

    /**
     * Combines every row model's callbacks so that a single listener object can serve each row
     * layout.
     */
    interface OnAdapterEventListener : PayMemberTypeVhModel.OnItemEventListener,PayNormalBenefitsVhModel.OnItemEventListener,PayNormalHeadVhModel.OnItemEventListener,PayNormalPayInfoVhModel.OnItemEventListener,PayNormalPayTypeVhModel.OnItemEventListener,PayNormalMemberHeadVhModel.OnItemEventListener,PaySuperMemberHeadVhModel.OnItemEventListener
}
