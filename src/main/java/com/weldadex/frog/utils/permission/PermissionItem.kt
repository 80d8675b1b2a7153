package com.weldadex.frog.utils.permission

import androidx.annotation.DrawableRes

/**
 * One runtime permission to ask for, with the name and icon shown for it.
 */
class PermissionItem(val permission: String, val permissionName: String, @DrawableRes val permissionIconRes: Int)
