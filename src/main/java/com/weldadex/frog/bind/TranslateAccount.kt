/*
 * Holds one translation account's activation flag, key, secret and feature flags.
 */
package com.weldadex.frog.bind

class TranslateAccount(
    var activated: Boolean,
    var key: String = "",
    var secret: String = "",
    var supportImageTranslate: Boolean = false,
    var pro: Boolean = false,
)
