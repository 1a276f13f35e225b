/*
 * Starts a countdown of time milliseconds and calls isFinish once when it ends. The per-second
 * ticks are ignored.
 */
package com.example.myapplication.utils

import android.os.CountDownTimer

object TimerListener {
    fun setTimer(time: Long, isFinish: () -> Unit) {
        object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                isFinish()
            }
        }.start()
    }
}
