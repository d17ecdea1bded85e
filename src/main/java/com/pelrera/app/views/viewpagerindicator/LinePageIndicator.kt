/*
 * Draws a row of horizontal lines, one per page of a bound ViewPager, and highlights the current
 * page. setViewPager registers the view as the pager's page-change listener, and onPageSelected
 * updates currentPage and redraws. onMeasure sizes the view from the page count, line and gap
 * widths and padding. onDraw lays the lines out left to right, optionally centred in the padded
 * width.
 */
package com.pelrera.app.views.viewpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.pelrera.app.R

/**
 * A page indicator for a ViewPager: one line per page, the line of the current page drawn in the
 * selected color. Reads the LinePageIndicator attributes, with the default_line_indicator_*
 * resources as defaults.
 */
class LinePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.vpiLinePageIndicatorStyle
) : View(context, attrs, defStyle), ViewPager.OnPageChangeListener {

    private val paintUnselected = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintSelected = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Stays null until setViewPager is called. Until then the page count is 0, so nothing is drawn
     * and the measured width is only the padding.
     */
    private var viewPager: ViewPager? = null
    private var currentPage = 0
    private var centered: Boolean
    private var lineWidth: Float
    private var gapWidth: Float

    init {
        val res = resources
        // Each attribute falls back to its default resource when the layout or style leaves it
        // unset, and both paints share one stroke width.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinePageIndicator, defStyle, 0)
        centered = typedArray.getBoolean(R.styleable.LinePageIndicator_centered, res.getBoolean(R.bool.default_line_indicator_centered))
        lineWidth = typedArray.getDimension(R.styleable.LinePageIndicator_lineWidth, res.getDimension(R.dimen.default_line_indicator_line_width))
        gapWidth = typedArray.getDimension(R.styleable.LinePageIndicator_gapWidth, res.getDimension(R.dimen.default_line_indicator_gap_width))
        val strokeWidth = typedArray.getDimension(R.styleable.LinePageIndicator_strokeWidth, res.getDimension(R.dimen.default_line_indicator_stroke_width))
        paintUnselected.strokeWidth = strokeWidth
        paintUnselected.color = typedArray.getColor(R.styleable.LinePageIndicator_unselectedColor, res.getColor(R.color.default_line_indicator_unselected_color))
        paintSelected.strokeWidth = strokeWidth
        paintSelected.color = typedArray.getColor(R.styleable.LinePageIndicator_selectedColor, res.getColor(R.color.default_line_indicator_selected_color))
        // The background is replaced only when the attribute supplies a drawable.
        typedArray.getDrawable(R.styleable.LinePageIndicator_android_background)?.let { background = it }
        typedArray.recycle()
    }

    /**
     * Binds the indicator to the pager: it follows the pager's page changes from now on. The pager
     * must already have its adapter.
     */
    fun setViewPager(view: ViewPager) {
        // Binding the same pager again does nothing, so the listener is not added a second time.
        if (viewPager === view) {
            return
        }
        // Detaches from any previous pager first, so its page changes no longer move this
        // indicator.
        viewPager?.removeOnPageChangeListener(this)
        // Throws IllegalStateException with this message when the adapter is missing, after the
        // old pager has already been unbound.
        checkNotNull(view.adapter) { "ViewPager does not have adapter instance." }
        viewPager = view
        view.addOnPageChangeListener(this)
        currentPage = view.currentItem
        // The page count may have changed, so both the size and the drawing are refreshed.
        requestLayout()
        invalidate()
    }

    private fun pageCount(): Int = viewPager?.adapter?.count ?: 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount()
        if (count == 0) {
            return
        }
        // Clamps a stale index. For example, if the adapter shrinks from 5 pages to 3, currentPage
        // 4 becomes 2.
        if (currentPage >= count) {
            currentPage = count - 1
        }
        val lineAndGap = lineWidth + gapWidth
        // For example, 4 pages with lineWidth 12 and gapWidth 4 give 4 × 16 − 4 = 60, since no gap
        // follows the last line.
        val indicatorWidth = count * lineAndGap - gapWidth
        val verticalOffset = paddingTop + (height - paddingTop - paddingBottom) / 2.0f
        var horizontalOffset = paddingLeft.toFloat()
        if (centered) {
            // Shifts the start by half the free space. A padded width of 100 with a 60-wide
            // indicator moves it right by 20.
            horizontalOffset += (width - paddingLeft - paddingRight) / 2.0f - indicatorWidth / 2.0f
        }
        for (i in 0 until count) {
            val startX = horizontalOffset + i * lineAndGap
            canvas.drawLine(startX, verticalOffset, startX + lineWidth, verticalOffset,
                if (i == currentPage) paintSelected else paintUnselected)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount()
        // (count − 1) is clamped at 0 so an empty pager gets no negative gap. The height is the
        // stroke width plus padding, since the lines are horizontal, and resolveSize honours the
        // parent's exact or at-most limits.
        val desiredWidth = (paddingLeft + paddingRight + count * lineWidth + (count - 1).coerceAtLeast(0) * gapWidth).toInt()
        val desiredHeight = (paddingTop + paddingBottom + paintSelected.strokeWidth).toInt()
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec))
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Only selection changes the highlighted line; the two empty callbacks ignore scroll
        // offsets and scroll state.
        currentPage = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
