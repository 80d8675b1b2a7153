package com.weldadex.frog.asr.baidu.recog

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler

/**
 * Checks, off the main thread, what voice recognition needs: the account in the params (a numeric
 * appid, key and secret), the microphone and network permissions, and (when [enableOffline]) the
 * offline engine, which the app does not ship. Then sends itself to [handler]: what 100 when a
 * check failed ([obtainErrorMessage] lists them), 101 when all passed.
 */
class AutoCheck(
    context: Context,
    private val handler: Handler,
    private val enableOffline: Boolean,
) {
    private val context = context.applicationContext
    private val errors = ArrayList<String>()

    fun checkAsr(params: Map<String, Any>) {
        Thread {
            synchronized(this) {
                errors.clear()
                val appid = params["appid"]?.toString().orEmpty()
                if (appid.isEmpty()) {
                    errors.add("缺少 AppID")
                } else if (appid.any { !it.isDigit() }) {
                    errors.add("AppID 应为数字：$appid")
                }
                if (params["key"]?.toString().isNullOrEmpty()) errors.add("缺少 API Key")
                if (params["secret"]?.toString().isNullOrEmpty()) errors.add("缺少 Secret Key")
                if (!granted(Manifest.permission.RECORD_AUDIO)) errors.add("未授予录音权限")
                if (!granted(Manifest.permission.INTERNET)) errors.add("未声明网络权限")
                if (enableOffline) errors.add("离线识别不可用：未带离线资源")
            }
            handler.obtainMessage(if (errors.isEmpty()) 101 else 100, this).sendToTarget()
        }.start()
    }

    @Synchronized
    fun obtainErrorMessage(): String =
        if (errors.isEmpty()) "语音识别检查通过" else errors.joinToString("\n")

    private fun granted(permission: String) =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
