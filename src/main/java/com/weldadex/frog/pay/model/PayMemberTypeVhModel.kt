/*
 * Holds the display and purchase data for one selectable product row; every field is mutable and
 * starts empty, zero or false until filled.
 */
package com.weldadex.frog.pay.model

import com.weldadex.frog.R

class PayMemberTypeVhModel : IPayVhModelType {
    var title: String = "" //标题
    var benefitsHead: String = "" //售卖文案首部分
    var benefitsTail: String = "" //售卖文案尾部分
    var specialDesc: String = "" //特殊文案
    var price: String = "" //售卖价格
    var payDesc: String = "" //支付按钮描述
    var select: Boolean = false //是否选中
    var originalDesc: String = "" //原始价格
    var productId: Long = 0L
    /**
     * An unfilled row reports GAS_PRICE as its goods type.
     */
    var payGoodsType: PayGoodsType = PayGoodsType.GAS_PRICE
    var times: Int = 0
    var showSpecial: Boolean = false //是否显示特别标签
    var showOriginal: Boolean = false //是否显示折扣原先的价格
    var expireDay: Int = 0 //过期时间

    override fun getViewType(): Int = R.layout.pay_member_type_vh

    /**
     * Called when the user picks this row; the listener receives the row itself.
     */
    interface OnItemEventListener {
        fun onPayTypeSelect(item: PayMemberTypeVhModel)
    }
}
