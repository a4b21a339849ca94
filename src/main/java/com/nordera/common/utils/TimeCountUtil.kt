/*
 * Wraps CountDownTimer and forwards every tick and the finish to a TimeCountListener with the
 * timer's name, so one listener can tell several timers apart. Ticks come every 77 ms when isFast
 * and every 1000 ms otherwise. The countdown begins with the inherited start().
 */
package com.nordera.common.utils

import android.os.CountDownTimer

/**
 * description：倒计时器
 */
class TimeCountUtil : CountDownTimer {
    private val timerName: String
    private val timeCountListener: TimeCountListener

    // isFast 时每77毫秒回调一次，否则每秒一次
    constructor(
        millisInFuture: Long,
        isFast: Boolean,
        timerName: String,
        timeCountListener: TimeCountListener
    ) : super(millisInFuture, if (isFast) 77 else 1000) {
        this.timerName = timerName
        this.timeCountListener = timeCountListener
    }

    /**
     * Timers built without a name report as "timer".
     */
    constructor(millisInFuture: Long, isFast: Boolean, timeCountListener: TimeCountListener) : this(
        millisInFuture,
        isFast,
        "timer",
        timeCountListener
    )

    override fun onFinish() {
        timeCountListener.onFinish(timerName)
    }

    override fun onTick(millisUntilFinished: Long) {
        timeCountListener.onTick(millisUntilFinished, timerName)
    }
}
