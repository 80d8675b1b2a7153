package com.weldadex.frog.utils.permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks for the added permissions in one system request and reports each one to the callback.
 */
class JlPermission private constructor(private val activity: ComponentActivity) {

    private val items = ArrayList<PermissionItem>()

    fun addPermissions(list: List<PermissionItem>): JlPermission {
        items.addAll(list)
        return this
    }

    fun checkPermission(callback: PermissionCallback) {
        val permissions = items.map { it.permission }
        // Nothing to ask when all are granted already.
        if (JlPermissionUtil.checkPermission(activity, *permissions.toTypedArray())) {
            permissions.forEachIndexed { index, p -> callback.onGuarantee(p, index) }
            return
        }
        val key = "jl_permission_${System.nanoTime()}"
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            key, ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            permissions.forEachIndexed { index, p ->
                if (result[p] == true || JlPermissionUtil.checkPermission(activity, p)) {
                    callback.onGuarantee(p, index)
                } else {
                    callback.onDeny(p, index)
                }
            }
        }
        launcher.launch(permissions.toTypedArray())
    }

    companion object {
        fun create(activity: ComponentActivity): JlPermission = JlPermission(activity)
    }
}
