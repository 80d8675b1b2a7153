package com.weldadex.frog.utils.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object JlPermissionUtil {
    /**
     * True only when every given permission is already granted.
     */
    fun checkPermission(context: Context, vararg permissions: String): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
