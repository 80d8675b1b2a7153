/*
 * Holds one row of the points exchange list: the product id, icon, name, cost text and whether
 * exchanging is allowed, bound with the points_exchange_vh layout.
 */
package com.weldadex.frog.points.exchange

import com.weldadex.base.adapter.IVhModelType
import com.weldadex.frog.R

class PointsExchangeVhModel : IVhModelType {

    interface OnItemEventListener {
        fun onExchangeClick(item: PointsExchangeVhModel)
    }

    override fun getViewType(): Int = R.layout.points_exchange_vh

    var id = 0
    var resId = R.drawable.points_exchange_times
    var name = ""
    var points = ""
    var exchangeEnable = true
}
