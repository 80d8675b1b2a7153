package com.weldadex.frog.points.records

/**
 * Fields default to empty or 0, so a row binds without null checks.
 */
class PointsRecordVhModel {
    var time = ""
    var code = ""
    var type = 0
    var name = ""
}
