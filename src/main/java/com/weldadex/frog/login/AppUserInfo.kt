/*
 * Holds a signed-in user's profile and token, with a shared GUEST instance and null-safe checks
 * for guest status.
 */
package com.weldadex.frog.login

data class AppUserInfo(
    var name: String, var iconUrl: String, var token: String, var inviteCode: String?
) {
    companion object {
        val GUEST = AppUserInfo("", "", "", "")
    }

    val isGuest: Boolean
        get() = this === GUEST || token.isEmpty()
}

fun AppUserInfo?.isGuest(): Boolean {
    return this == null || this.isGuest
}
