/*
 * Plays a confetti burst centred in a container, coloured by score tier. The burst waits for the
 * container's next pre-draw, when its size is measured, and is bounded to the container's
 * rectangle. getConfettiColor picks three shades of green, bronze, silver or gold.
 */
package com.pelrera.app.helpers

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.github.jinatonic.confetti.CommonConfetti
import com.pelrera.app.R
import com.pelrera.app.enums.isBronze
import com.pelrera.app.enums.isSilver
import com.pelrera.app.extensions.getCompatColor

object ConfettiHelper {
    fun confettiAnimation(
        context: Context,
        container: ViewGroup,
        score: Int = -1
    ) {
        // Waiting for pre-draw makes width and height real values; run right after inflation, they
        // could be 0 and the burst would sit at the top-left corner.
        container.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself on its first call so the explosion starts only once.
                // The isAlive check avoids the IllegalStateException a dead observer throws.
                if (container.viewTreeObserver.isAlive) {
                    container.viewTreeObserver.removeOnPreDrawListener(this)
                }

                // For example, a 1080×1920 container gives a centre of (540, 960).
                val centerX = container.width / 2
                val centerY = container.height / 2

                CommonConfetti
                    .explosion(
                        container,
                        centerX,
                        centerY,
                        getConfettiColor(context, score)
                    )
                    .confettiManager
                    .setBound(Rect(0, 0, container.width, container.height))
                    .setNumInitialCount(50)
                    .setEmissionRate(100f)
                    .setEmissionDuration(Long.MAX_VALUE)
                    .animate()
                // Returning true lets the current frame draw as usual.
                return true
            }
        })
    }

    /**
     * A score of -1, the default in confettiAnimation, means no score and gives green. Bronze is
     * checked before silver, so a score matching both gets bronze. Any score for which neither
     * isBronze nor isSilver is true gets gold.
     */
    fun getConfettiColor(context: Context, score: Int): IntArray {
        return when {
            score == -1 -> {
                intArrayOf(
                    context.getCompatColor(R.color.confetti_green_light),
                    context.getCompatColor(R.color.confetti_green_medium),
                    context.getCompatColor(R.color.confetti_green_dark)
                )
            }
            score.isBronze() -> {
                intArrayOf(
                    context.getCompatColor(R.color.confetti_bronze_light),
                    context.getCompatColor(R.color.confetti_bronze_medium),
                    context.getCompatColor(R.color.confetti_bronze_dark)
                )
            }
            score.isSilver() -> {
                intArrayOf(
                    context.getCompatColor(R.color.confetti_silver_light),
                    context.getCompatColor(R.color.confetti_silver_medium),
                    context.getCompatColor(R.color.confetti_silver_dark)
                )
            }
            else -> {
                intArrayOf(
                    context.getCompatColor(R.color.confetti_gold_light),
                    context.getCompatColor(R.color.confetti_gold_medium),
                    context.getCompatColor(R.color.confetti_gold_dark)
                )
            }
        }
    }
}
