/*
 * Settings for a user-supplied translation endpoint; ConfigUtil.setCustomInfo fills URL, key and
 * model and marks it activated.
 */
package com.weldadex.frog.bind

class CustomTranslateAccount {
    var activated = false
    var url: String = ""
    var key: String = ""
    var model: String = ""
}
