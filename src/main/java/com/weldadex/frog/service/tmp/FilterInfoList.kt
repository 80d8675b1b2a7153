/*
 * Holds a mutable list of filter strings, starting empty.
 */
package com.weldadex.frog.service.tmp

/**
 * 过滤字符串
 * */
class FilterInfoList {
    var list:ArrayList<String> = arrayListOf()
}
