/*
 * Image view that can force a square measure. The adjustIn attribute, read once at construction,
 * chooses which incoming measure spec is passed for both dimensions.
 */
package com.pelrera.app.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pelrera.app.R

class SuperImageView(context: Context, attrs: AttributeSet)
    : AppCompatImageView(context, attrs) {

    /**
     * Must be 0, 1 or 2, matching the ADJUST_ constants; any other value makes onMeasure throw.
     * Being public and mutable, a change applies on the next measure.
     */
    var adjustType = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperImageView, 0, 0)
        adjustType = typedArray.getInt(R.styleable.SuperImageView_adjustIn, ADJUST_NONE)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (adjustType) {
            ADJUST_NONE -> super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // The width is measured from the height spec, so an exact height of 120px yields a
            // 120px-wide view.
            ADJUST_HORIZONTAL -> super.onMeasure(heightMeasureSpec, heightMeasureSpec)
            ADJUST_VERTICAL -> super.onMeasure(widthMeasureSpec, widthMeasureSpec)
            else -> throw IllegalStateException("This state does not exist")
        }
    }

    companion object {
        private const val ADJUST_NONE = 0
        private const val ADJUST_HORIZONTAL = 1
        private const val ADJUST_VERTICAL = 2
    }
}
