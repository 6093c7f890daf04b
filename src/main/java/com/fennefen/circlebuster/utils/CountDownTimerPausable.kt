package com.fennefen.circlebuster.utils

import android.os.CountDownTimer
import android.os.SystemClock

/**
 * A CountDownTimer on the main looper that can be paused: start() runs it, or goes on with the
 * time left after pause(); cancel() stops it for good.
 */
abstract class CountDownTimerPausable(
    private var millisRemaining: Long,
    private val countDownInterval: Long
) {
    private var timer: CountDownTimer? = null
    private var stopTime = 0L
    private var cancelled = false

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    fun start() {
        if (cancelled || timer != null) return
        stopTime = SystemClock.elapsedRealtime() + millisRemaining
        timer = object : CountDownTimer(millisRemaining, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) =
                this@CountDownTimerPausable.onTick(millisUntilFinished)

            override fun onFinish() {
                timer = null
                millisRemaining = 0
                this@CountDownTimerPausable.onFinish()
            }
        }.start()
    }

    fun pause() {
        val running = timer ?: return
        running.cancel()
        timer = null
        millisRemaining = maxOf(0L, stopTime - SystemClock.elapsedRealtime())
    }

    fun cancel() {
        timer?.cancel()
        timer = null
        cancelled = true
    }
}
