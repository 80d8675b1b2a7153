package com.weldadex.frog.points.recommended

/**
 * 推荐得点bean
 */
class PointsRecommendVhModel() {
    /**
     * Every field defaults to an empty string, so a row never holds null.
     */
    var nickname: String = ""
    var productName: String = ""
    var type: String = ""
    var time: String = ""
    var gold: String = ""
}
