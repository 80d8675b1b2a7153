/*
 * Holds one recommend-points row's display text, returns its layout as the view type, and defines
 * the callback for clicking a row.
 */
package com.weldadex.frog.points.recommended

import com.weldadex.base.adapter.IVhModelType
import com.weldadex.frog.R

/**
 * 推荐得点bean
 */
class PointsRecommendVhModel() : IVhModelType {

    interface OnItemEventListener {
        fun onRecommendClick(item: PointsRecommendVhModel)
    }

    override fun getViewType(): Int = R.layout.points_recommend_vh

    var nickname: String = ""
    var productName: String = ""
    var type: String = ""
    var time: String = ""
    var gold: String = ""
}
