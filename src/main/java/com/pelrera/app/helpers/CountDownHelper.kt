/*
 * Runs one countdown at a time, ticking once per second and showing the remaining hours, minutes
 * and seconds as two digits in three TextViews. Starting a new countdown cancels the previous one.
 * When a countdown ends, it calls the optional listener and then the dialog callback.
 */
package com.pelrera.app.helpers

import android.os.CountDownTimer
import android.widget.TextView
import com.pelrera.app.extensions.toTwoDigits

class CountDownHelper {

    private var countDownTimer: CountDownTimer? = null

    /**
     * Does nothing if no timer was ever started.
     */
    fun cancelCountDownTimer() {
        countDownTimer?.cancel()
    }

    fun setCountDownTimer(
        remainingSeconds: Long,
        remainingHoursView: TextView,
        remainingMinutesView: TextView,
        remainingSecondsView: TextView,
        countDownListener: CountDownListener?,
        dialogListener: () -> Unit
    ) {
        countDownTimer?.cancel()
        // The total length is remainingSeconds converted to milliseconds, with one tick per
        // second.
        countDownTimer = object : CountDownTimer(remainingSeconds * SECOND_MILLISECONDS, SECOND_MILLISECONDS.toLong()) {
            var hours = 0
            var minutes = 0
            var seconds = 0
            var mod = 0
            // Splits the remaining milliseconds into hours, minutes and seconds
            override fun onTick(remainingMilliseconds: Long) {
                hours = (remainingMilliseconds / HOUR_MILLISECONDS).toInt()
                remainingHoursView.text = hours.toTwoDigits()
                // If the constants hold the usual millisecond counts, 3,725,000 ms gives 1 hour;
                // the remainder of 125,000 gives 2 minutes, then 5,000 gives 5 seconds, shown as
                // 01:02:05.
                mod = (remainingMilliseconds % HOUR_MILLISECONDS).toInt()
                minutes = mod / MINUTE_MILLISECONDS
                remainingMinutesView.text = minutes.toTwoDigits()
                mod %= MINUTE_MILLISECONDS
                seconds = mod / SECOND_MILLISECONDS
                remainingSecondsView.text = seconds.toTwoDigits()
            }

            override fun onFinish() {
                // The listener may be null and always runs before dialogListener.
                countDownListener?.onFinish()
                dialogListener()
            }
        }.start()
    }

    interface CountDownListener {

        fun onFinish()
    }
}
