/*
 * Wraps a rounded progress bar so that a change of progress animates from the current value to the
 * new one instead of jumping.
 */
package com.pelrera.app.views

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.pelrera.app.R
import com.pelrera.app.extensions.getCompatColor
import com.pelrera.app.extensions.getLongInteger

class LinearProgressBar(context: Context, attrs: AttributeSet) : RoundCornerProgressBar(context, attrs) {
    private var animator: ValueAnimator? = null

    fun setColor(colorRes: Int, bgColorRes: Int) {
        progressColor = context.getCompatColor(colorRes)
        progressBackgroundColor = context.getCompatColor(bgColorRes)
    }

    fun setProgress(current: Int, total: Int) {
        // max is set first so that the animated values count against the new total. For example,
        // setProgress(3, 10) animates from the present progress to 3 out of 10.
        max = total.toFloat()
        setProgressAnimation(current.toFloat())
    }

    private fun setProgressAnimation(newProgress: Float) {
        // A running animation is cancelled, so the new one starts from wherever the bar has
        // reached.
        animator?.cancel()

        animator = ObjectAnimator.ofFloat(progress, newProgress)
        animator!!.interpolator = AccelerateDecelerateInterpolator()
        animator!!.duration = context.getLongInteger(R.integer.animation_length_long)
        animator!!.addUpdateListener { valueAnimator ->
            progress = valueAnimator.animatedValue as Float
            invalidate()
        }
        animator!!.start()
    }
}
