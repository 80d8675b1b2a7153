package com.weldadex.frog.points.exchange

import com.weldadex.frog.R

/**
 * Row state for one exchange item; defaults apply until the view model sets each field.
 */
class PointsExchangeVhModel {
    var id = 0
    var resId = R.drawable.points_exchange_times
    var name = ""
    var points = ""
    var exchangeEnable = true
}
