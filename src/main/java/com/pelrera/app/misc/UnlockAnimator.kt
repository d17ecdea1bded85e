/*
 * Plays a delayed zoom-out followed by a zoom-in on a view. The listener is told at once, and
 * after the delay a zoom-out runs for half the long animation length. When it ends, the listener's
 * end callback fires and a zoom-in of the same length plays. stopAnimation drops pending posts and
 * nulls the handler, which the end callback checks.
 */
package com.pelrera.app.misc

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.pelrera.app.R
import com.pelrera.app.adapters.AnimatorListenerAdapter
import com.pelrera.app.extensions.getInteger

class UnlockAnimator {

    /**
     * Non-null from playAnimation until stopAnimation, so null marks a stopped animation.
     */
    private var unlockHandler: Handler? = null

    fun playAnimation(context: Context, view: View, delay: Long, listener: AnimatorListener?) {
        listener?.onBeforeAnimationStart()

        unlockHandler = Handler().apply {
            postDelayed({
                // Integer division halves the length: 1001 ms gives 500 ms for each half.
                val length = (context.getInteger(R.integer.animation_length_long) / 2).toLong()
                // Built here but played only after the zoom-out ends.
                val composer = YoYo
                        .with(Techniques.ZoomIn)
                        .duration(length)
                        .interpolate(AccelerateDecelerateInterpolator())
                YoYo
                        .with(Techniques.ZoomOut)
                        .duration(length)
                        .interpolate(AccelerateInterpolator())
                        .withListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // Only continue if the animation has not been stopped meanwhile
                                unlockHandler?.let {
                                    listener?.onAnimationEnd()
                                    composer.playOn(view)
                                }
                            }
                        })
                        .playOn(view)
            }, delay)
        }
    }

    fun stopAnimation() {
        unlockHandler?.removeCallbacksAndMessages(null)
        unlockHandler = null
    }
}
