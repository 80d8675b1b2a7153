package com.weldadex.frog.accessibility.model

//历史记录条目
class LiveContentHistoryVhModel {
    /**
     * Both fields start as empty strings rather than null, so readers need no null checks.
     */
    var fileName:String=""//文件名
    var filePath:String=""//文件路径
}
