/*
 * Mutable holder of five fields, starting at zero, false and empty strings.
 */
package com.weldadex.components

class ContentSelectInfo {
    var index: Int = 0
    var select: Boolean = false
    var title: String = ""
    var desc: String = ""
    var tip: String = ""
}
