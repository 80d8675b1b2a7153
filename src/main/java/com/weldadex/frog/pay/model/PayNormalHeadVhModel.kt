/*
 * Holds a user's header row; the name starts as a fixed placeholder, while the icon and time text
 * start empty.
 */
package com.weldadex.frog.pay.model

import com.weldadex.frog.R

class PayNormalHeadVhModel : IPayVhModelType {
    var name: String = "游客"
    var timeDesc: String = ""
    var icon: String = ""

    override fun getViewType(): Int = R.layout.pay_normal_head_vh

    interface OnItemEventListener {
        fun onPlatformSelect(item: PayNormalHeadVhModel)
    }
}
