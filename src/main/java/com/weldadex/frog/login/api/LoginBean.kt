/*
 * Login response data: user details, token and invite code, all nullable.
 */
package com.weldadex.frog.login.api

data class LoginBean(
        val user: UserBean? = null,
        val token: String? = null,
        val inviteCode : String? = null,
)
