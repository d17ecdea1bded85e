/*
 * Pulses a view every three seconds until stopped. playAnimation posts a Runnable that plays the
 * pulse and then reposts itself. stopAnimation removes every pending post on the same handler.
 */
package com.pelrera.app.misc

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.pelrera.app.R
import com.pelrera.app.extensions.getLongInteger

class HeartbeatAnimator {

    companion object {
        private const val HEARTBEAT_DELAY = 3_000L
    }

    private val heartbeatHandler = Handler()

    fun playAnimation(context: Context, view: View) {
        heartbeatHandler.post(object : Runnable {
            override fun run() {
                YoYo.with(Techniques.Pulse)
                        .duration(context.getLongInteger(R.integer.animation_length_long))
                        .interpolate(AccelerateDecelerateInterpolator())
                        .playOn(view)
                // Reposting the same Runnable keeps the loop going. Calling playAnimation twice
                // starts two loops, and stopAnimation clears both.
                heartbeatHandler.postDelayed(this, HEARTBEAT_DELAY)
            }
        })
    }

    fun stopAnimation() {
        heartbeatHandler.removeCallbacksAndMessages(null)
    }
}
