/*
 * Row model for one promotion-earnings entry in the cash list, holding its title, time and income
 * text and two flags for settlement labels. getViewType returns the layout resource, and the
 * adapter uses that resource as the view type.
 */
package com.weldadex.frog.cash.model

import com.weldadex.frog.R

/**
 * 推广收益
 */
class PartnerCashVhModel : ICashVhModelType {

    var taskTitle: String = ""

    var time: String = ""

    var income: String = ""

    var showSettlement = false

    var showPendingSettlement = false


    override fun getViewType(): Int {
        return R.layout.task_partner_item_vh
    }

    interface OnItemEventListener {
        fun onPartnerCashClick(model: PartnerCashVhModel)
    }
}
