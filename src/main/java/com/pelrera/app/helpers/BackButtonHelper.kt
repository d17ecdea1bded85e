/*
 * Implements press-back-twice-to-exit: a first press shows a toast and opens a five-second window,
 * and a second press inside it returns true.
 */
package com.pelrera.app.helpers

import android.content.Context
import com.pelrera.app.R
import com.pelrera.app.extensions.showToast
import java.util.Calendar

object BackButtonHelper {
    private const val BACK_BUTTON_EXPIRATION = 5000
    private var timestamp: Long = 0

    fun isGTFO(context: Context): Boolean {
        val now = Calendar.getInstance().timeInMillis
        // Presses at 9000 and then 12000 ms differ by 3000, which is within 5000, so the second
        // press returns true. resetTimer sets the timestamp to 0, so the next press always counts
        // as a first press.
        if (now - timestamp > BACK_BUTTON_EXPIRATION) {
            timestamp = now
            context.showToast(R.string.android_back_button_message)
            return false
        }
        return true
    }

    fun resetTimer() {
        timestamp = 0
    }
}
