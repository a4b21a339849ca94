/*
 * Receives countdown ticks and the finish, each tagged with the timer's name.
 */
package com.nordera.common.utils

/**
 * description：倒计时器回调
 */
interface TimeCountListener {
    fun onTick(millisUntilFinished: Long, timerName: String)
    fun onFinish(timerName: String)
}
