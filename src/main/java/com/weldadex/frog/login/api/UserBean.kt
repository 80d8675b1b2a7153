/*
 * User profile carried in the login response; every field is nullable and defaults to null.
 */
package com.weldadex.frog.login.api

data class UserBean(
        val registerId: String? = null,
        val nickname: String? = null,
        val avatar: String? = null
)
