package com.weldadex.widget

import android.os.CountDownTimer

/**
 * Countdown for the result overlays: onTick every interval until the time is up, then onFinish.
 * start() hands back the timer itself so it can be kept and cancelled.
 */
abstract class CountDownTextViewTimer(millisInFuture: Long, countDownInterval: Long) {

    private val timer = object : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            this@CountDownTextViewTimer.onTick(millisUntilFinished)
        }

        override fun onFinish() {
            this@CountDownTextViewTimer.onFinish()
        }
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    fun start(): CountDownTextViewTimer {
        timer.start()
        return this
    }

    fun cancel() {
        timer.cancel()
    }
}
