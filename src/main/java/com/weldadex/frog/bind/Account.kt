/*
 * Holds one service's key and secret plus an activation flag; ConfigUtil treats an empty key as
 * not configured.
 */
package com.weldadex.frog.bind

class Account(
    var activated: Boolean,
    var key: String = "",
    var secret: String = ""
)
