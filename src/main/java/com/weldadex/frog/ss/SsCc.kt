/*
 * Ends the process when the app is built debuggable, and otherwise starts a background thread that
 * checks once per second and exits as soon as a debugger is connected. A second private helper
 * reads the process's own status file and reports whether its TracerPid entry is non-zero.
 */
package com.weldadex.frog.ss

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Debug
import android.os.Process
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Locale

object SsCc {

    /**
     * 应用可调试或有调试器连接时退出进程
     */
    fun checkDebuggableInNotDebugModel(context: Context) {
        // isDebuggable returns false on any exception, so the immediate exit happens only when the
        // flag can be read and is set.
        if (isDebuggable(context) == true) {
            System.exit(0)
        }

        // The loop has no exit condition of its own, and an interrupt only prints a stack trace
        // before polling resumes.
        Thread(Runnable {
            while (true) {
                try {
                    Thread.sleep(1000)
                    if (Debug.isDebuggerConnected()) {
                        System.exit(0) // 进行响应处理
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }, "checkThread").start()
    }

    /**
     * 通过是否支持debug标志位判断
     */
    private fun isDebuggable(context: Context): Boolean {
        try {
            val info = context.applicationInfo
            if (info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * 通过当前进程status中的TracerPid判断是否被跟踪
     */
    private fun isUnderTraced(): Boolean {
        // Locale.US keeps the process id written with ASCII digits in the path.
        val statusFilePath: String = String.format(Locale.US, "/proc/%d/status", Process.myPid())
        val statusFile = File(statusFilePath)
        try {
            BufferedReader(FileReader(statusFile)).use { reader ->
            var line: String = ""
            while ((reader.readLine().also { line = it }) != null) {
                if (line.contains("TracerPid")) {
                    // For example, "TracerPid:\t1234" splits into two parts, and the trimmed 1234
                    // is non-zero, so the process counts as traced; a value of 0 means no tracer.
                    val words = line.split(":")
                    if (words.size == 2) {
                        val number = (words[1]).trim { it <= ' ' }
                        val parseInt = number.toInt()
                        if (parseInt != 0) {
                            Log.e("dev", "isUnderTraced ===$parseInt")
                            return true
                        }
                    }
                }
            }
            }
        } catch (e: Exception) {
            // A missing file or an unparsable value also ends here, and the method then returns
            // false.
            e.printStackTrace()
        }
        return false
    }
}
