/*
 * Pairs a source word with its replacement; both default empty.
 */
package com.weldadex.frog.service.tmp

/**
 *   替换用词汇
 * */
class ReplaceWord {
    var srcWord:String=""
    var dstWord:String=""
}
