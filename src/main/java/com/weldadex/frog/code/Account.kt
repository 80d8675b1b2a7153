/*
 * Key and secret for one platform, with an activated flag.
 */
package com.weldadex.frog.code

class Account(
    var activated: Boolean,
    var key: String = "",
    var secret: String = ""
)
