/*
 * Wraps android.util.Log behind a single fixed tag, with one method per log level. Because isLog
 * is a compile-time false constant, every method returns without logging.
 */
package com.weldadex.frog.utils

import android.util.Log

object XLog {

    /**
     * Setting this to true enables every method below, each calling the matching Log level with
     * msg.toString().
     */
    private const val isLog = false
    private var tag = "Alex"

    fun d(msg: Any) {
        if (isLog)
            Log.d(tag, msg.toString())
    }

    fun v(msg: Any) {
        if (isLog)
            Log.v(tag, msg.toString())
    }

    fun i(msg: Any) {
        if (isLog)
            Log.i(tag, msg.toString())
    }

    fun i(msg: Any, s: String) {
        if (isLog)
            Log.i(tag, msg.toString())
    }

    fun w(msg: Any) {
        if (isLog)
            Log.w(tag, msg.toString())
    }

    fun w(exception: Throwable?, msg: Any) {
        if (isLog)
            Log.w(tag, msg.toString(), exception)
    }

    fun e(msg: Any) {
        if (isLog)
            Log.e(tag, msg.toString())
    }

    /**
     * The Throwable may be null; it is passed as Log's third argument, so its stack trace is
     * logged after the message.
     */
    fun e(exception: Throwable?, msg: Any) {
        if (isLog)
            Log.e(tag, msg.toString(), exception)
    }
}
