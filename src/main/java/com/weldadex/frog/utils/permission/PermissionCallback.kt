package com.weldadex.frog.utils.permission

/**
 * Called once per requested permission, in the order they were added; position is its index.
 */
interface PermissionCallback {
    fun onDeny(permission: String, position: Int)

    fun onGuarantee(permission: String, position: Int)
}
