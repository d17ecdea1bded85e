/*
 * Custom ConstraintLayout that inflates one of six path layouts into itself, or nothing, according
 * to a shape taken from the shape XML attribute or passed later to setupShape. Its direct children
 * act as steps: setPathState paints all of them locked or unlocked at once. setPathAnimation
 * enables them one by one with staggered delays, first to last or last to first, and each step
 * zooms in. getShapeByName turns text names into the same Int constants.
 */
package com.pelrera.app.views

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.pelrera.app.R
import com.pelrera.app.extensions.getLongInteger

class PathSteps(
    context: Context,
    attrs: AttributeSet
): ConstraintLayout(context, attrs) {

    companion object {
        const val SHAPE_NONE = 0
        const val SHAPE_VERTICAL = 1
        const val SHAPE_HORIZONTAL = 2
        const val SHAPE_TOP_LEFT = 3
        const val SHAPE_TOP_RIGHT = 4
        const val SHAPE_LEFT_BOTTOM = 5
        const val SHAPE_RIGHT_BOTTOM = 6

        private const val SHAPE_NAME_NONE = "none"
        private const val SHAPE_NAME_VERTICAL = "vertical"
        private const val SHAPE_NAME_HORIZONTAL = "horizontal"
        private const val SHAPE_NAME_TOP_LEFT = "top-left"
        private const val SHAPE_NAME_TOP_RIGHT = "top-right"
        private const val SHAPE_NAME_LEFT_BOTTOM = "left-bottom"
        private const val SHAPE_NAME_RIGHT_BOTTOM = "right-bottom"

        /**
         * An unknown name, including a different letter case, throws IllegalStateException rather
         * than falling back to none.
         */
        fun getShapeByName(shape: String): Int {
            return when (shape) {
                SHAPE_NAME_VERTICAL -> SHAPE_VERTICAL
                SHAPE_NAME_HORIZONTAL -> SHAPE_HORIZONTAL
                SHAPE_NAME_RIGHT_BOTTOM -> SHAPE_RIGHT_BOTTOM
                SHAPE_NAME_LEFT_BOTTOM -> SHAPE_LEFT_BOTTOM
                SHAPE_NAME_TOP_RIGHT -> SHAPE_TOP_RIGHT
                SHAPE_NAME_TOP_LEFT -> SHAPE_TOP_LEFT
                SHAPE_NAME_NONE -> SHAPE_NONE
                else -> throw IllegalStateException("Invalid path shape")
            }
        }

        /**
         * setPathAnimation treats any value other than DIRECTION_FORWARD as backward.
         */
        const val DIRECTION_FORWARD = 0
        const val DIRECTION_BACKWARD = 1
    }

    init {
        // When the attribute is absent, the shape defaults to SHAPE_NONE, and the TypedArray is
        // recycled once the value has been read.
        val values = context.obtainStyledAttributes(attrs, R.styleable.PathSteps, 0, 0)
        val shape = values.getInt(R.styleable.PathSteps_shape, SHAPE_NONE)
        values.recycle()

        // This range check works only because the shape constants run without gaps from 0 to 6.
        if (shape !in SHAPE_NONE..SHAPE_RIGHT_BOTTOM) {
            throw IllegalStateException("Invalid path shape")
        }

        setupShape(shape)
    }

    fun setupShape(@PathShape shape: Int) {
        // Clearing first makes a new shape replace the old views instead of adding to them.
        removeAllViews()

        val inflater = LayoutInflater.from(context)

        when (shape) {
            SHAPE_VERTICAL -> inflater.inflate(R.layout.path_vertical, this)
            SHAPE_HORIZONTAL -> inflater.inflate(R.layout.path_horizontal, this)
            SHAPE_TOP_LEFT -> inflater.inflate(R.layout.path_top_left, this)
            SHAPE_TOP_RIGHT -> inflater.inflate(R.layout.path_top_right, this)
            SHAPE_LEFT_BOTTOM -> inflater.inflate(R.layout.path_left_bottom, this)
            SHAPE_RIGHT_BOTTOM -> inflater.inflate(R.layout.path_right_bottom, this)
            SHAPE_NONE -> { /************* NO-OP: NO VIEW CREATED *************/ }
            else -> throw IllegalStateException("Invalid path shape")
        }
    }

    /**
     * This changes every direct child at once, without delay or animation.
     */
    fun setPathState(locked: Boolean) {
        for (i in 0 until childCount) {
            getChildAt(i).setBackgroundResource(if (locked) R.drawable.path_step_disabled else R.drawable.path_step_enabled)
        }
    }

    fun setPathAnimation(direction: Int) {
        // 500 ms is split across the steps; with 4 children the delay is 125, so forward starts
        // are at 0, 125, 250 and 375 ms.
        val delay = 500 / childCount
        val lastChild = childCount - 1

        when (direction) {
            DIRECTION_FORWARD -> {
                for (i in 0..lastChild) {
                    updateSteps(getChildAt(i), R.drawable.path_step_enabled, (i * delay).toLong())
                }
            }
            else -> {
                // Backward gives the last child a zero delay and the first child lastChild *
                // delay.
                for (i in lastChild downTo 0) {
                    updateSteps(getChildAt(i), R.drawable.path_step_enabled, ((lastChild - i) * delay).toLong())
                }
            }

        }
    }

    private fun updateSteps(stepView: View, stepState: Int, delayTime: Long) {
        // A new Handler is created for every step and is not kept, so this class cannot remove
        // pending updates; the background change and zoom run together when the delay ends.
        Handler().postDelayed({
            stepView.setBackgroundResource(stepState)

            YoYo.with(Techniques.ZoomIn)
                .duration(context.getLongInteger(R.integer.animation_length_short))
                .playOn(stepView)
        }, delayTime)
    }

}
