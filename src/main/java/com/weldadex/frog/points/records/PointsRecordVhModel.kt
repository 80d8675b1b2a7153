/*
 * Holds the display values of one points record row, and returns the points_record_vh layout id as
 * its view type.
 */
package com.weldadex.frog.points.records

import com.weldadex.base.adapter.IVhModelType
import com.weldadex.frog.R

class PointsRecordVhModel : IVhModelType {

    interface OnItemEventListener {
        fun onRecordClick(item: PointsRecordVhModel)
    }

    override fun getViewType(): Int = R.layout.points_record_vh

    var time = ""
    var code = ""
    var type = 0
    var name = ""
}
