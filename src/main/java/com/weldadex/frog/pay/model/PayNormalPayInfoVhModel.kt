/*
 * Tracks which of two purchase tabs, monthly or gas, is selected, together with each tab's product
 * list and whether the monthly tab is shown. The four setters change both selection flags and both
 * colors together: the selected tab gets color_333333 and the other gets color_999999. The flags
 * have private setters and every setter sets one flag true and the other false, so exactly one tab
 * is always selected. Hiding monthly forces gas to be selected, and showing it selects monthly
 * again.
 */
package com.weldadex.frog.pay.model

import com.weldadex.frog.R
import com.weldadex.frog.utils.getColor

class PayNormalPayInfoVhModel : IPayVhModelType {
    /**
     * 是否选择加油包
     */
    var gasSelect: Boolean = false
        private set

    /**
     * 是否选择连续包月
     */
    var monthlySelect: Boolean = true
        private set

    var monthlyColor: Int = getColor(R.color.color_333333)
    var gasColor: Int = getColor(R.color.color_999999)

    /**
     * 包月的数据列表
     */
    val monthlyDataList = ArrayList<PayMemberTypeVhModel>()

    /**
     * 加油包的数据列表
     */
    val gasDataList = ArrayList<PayMemberTypeVhModel>()

    /**
     * Only hideMonthly and showMonthly change this value.
     */
    var showMonthPay: Boolean = true
        private set

    fun setGasSelect() {
        monthlySelect = false
        gasSelect = true
        monthlyColor = getColor(R.color.color_999999)
        gasColor = getColor(R.color.color_333333)
    }

    fun setMonthlySelect() {
        monthlySelect = true
        gasSelect = false
        monthlyColor = getColor(R.color.color_333333)
        gasColor = getColor(R.color.color_999999)
    }

    fun hideMonthly() {
        showMonthPay = false
        monthlySelect = false
        gasSelect = true
        monthlyColor = getColor(R.color.color_999999)
        gasColor = getColor(R.color.color_333333)
    }

    fun showMonthly() {
        showMonthPay = true
        monthlySelect = true
        gasSelect = false
        monthlyColor = getColor(R.color.color_333333)
        gasColor = getColor(R.color.color_999999)
    }

    /**
     * Default pay button text, used until it is replaced.
     */
    var payDesc: String = "连续包月15"

    override fun getViewType(): Int = R.layout.pay_normal_pay_info_vh

    interface OnItemEventListener {
        fun onMonthlySelect(item: PayNormalPayInfoVhModel)
        fun onGasSelect(item: PayNormalPayInfoVhModel)
    }
}
