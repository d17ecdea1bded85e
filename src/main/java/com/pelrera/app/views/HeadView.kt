/*
 * Draws a square head image, locked or unlocked, over a green bar that is clipped horizontally to
 * show a strength percentage. The short show sets a fixed strength and redraws. The long show
 * starts an animation after half a second. Each animation step writes oldStrength and invalidates,
 * and onDraw reads it back as the clip level. The head bitmap is cached, and it is decoded again
 * when the lock state changes, after detaching, or when it is missing or empty.
 */
package com.pelrera.app.views

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.ClipDrawable
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.pelrera.app.R
import com.pelrera.app.extensions.getCompatDrawable
import com.pelrera.app.extensions.getLongInteger

class HeadView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Set when the lock state changes or the view is detached, so that the next draw decodes the
     * matching image again.
     */
    private var needsRefresh = false
    private var isLocked = true
    private var headBitmap: Bitmap? = null
    private var strengthClipDrawable: ClipDrawable? = null
    /**
     * Both strengths are stored multiplied by 100, into the ClipDrawable level range of 0 to
     * 10000. oldStrength is the value drawn, and it moves toward newStrength during the animation.
     */
    private var oldStrength = 0
    private var newStrength = 0

    private var animator: ValueAnimator? = null
    private var animationHandler: Handler? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        needsRefresh = true

        stopAnimation()
        removeAnimation()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Makes the view square using the smaller spec size, so a 300 by 500 spec is measured as
        // 300 by 300.
        if (View.MeasureSpec.getSize(widthMeasureSpec) <= View.MeasureSpec.getSize(heightMeasureSpec)) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        } else {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The bitmap is fetched first because getStrengthDrawable takes its vertical bounds from
        // the bitmap height.
        val bitmap = getHeadBitmap()

        val left = (width - bitmap.width) / 2
        val top = (height - bitmap.height) / 2

        getStrengthDrawable().draw(canvas)
        canvas.drawBitmap(bitmap, left.toFloat(), top.toFloat(), null)
    }

    // Decodes the head image again when needed and shrinks it to fit the view, keeping its aspect ratio
    private fun getHeadBitmap(): Bitmap {
        if (needsRefresh || headBitmap == null || headBitmap!!.width == 0 || headBitmap!!.height == 0) {
            headBitmap = BitmapFactory.decodeResource(context.resources, if (isLocked) R.drawable.ic_brain_locked else R.drawable.ic_brain_unlocked)

            var newWidth = 0
            var newHeight = 0

            // The image only shrinks, and the side that overflows by more pixels sets the scale. A
            // 400 by 300 image in a 200 by 200 view gives diffWidth 200, a percentage of 50 and a
            // result of 200 by 150.
            if (headBitmap!!.width > width || headBitmap!!.height > height) {
                val diffWidth = headBitmap!!.width - width
                val diffHeight = headBitmap!!.height - height

                if (diffWidth > diffHeight) {
                    val percentage = (diffWidth * 100 / headBitmap!!.width).toFloat()
                    newWidth = width
                    newHeight = (headBitmap!!.height - headBitmap!!.height * percentage / 100).toInt()
                } else {
                    val percentage = (diffHeight * 100 / headBitmap!!.height).toFloat()
                    newWidth = (headBitmap!!.width - headBitmap!!.width * percentage / 100).toInt()
                    newHeight = height
                }
            }

            if (newWidth > 0 && newHeight > 0) {
                headBitmap = Bitmap.createScaledBitmap(headBitmap!!, newWidth, newHeight, false)
            }

            needsRefresh = false
        }

        return headBitmap!!
    }

    private fun getStrengthDrawable(): ClipDrawable {
        // A right edge of 0 means that the bounds were never set, and show creates a new drawable
        // each time. The bar spans the middle 60 percent of the width, for example 40 to 160 in a
        // 200 wide view.
        if (strengthClipDrawable!!.bounds.right == 0) {
            val left = (width * 0.2F).toInt()
            val right = (width * 0.8F).toInt()
            val top = (height - headBitmap!!.height) / 2
            val bottom = height - top
            strengthClipDrawable!!.setBounds(left, top, right, bottom)
        }

        // Strength 45 becomes level 4500, which reveals 45 percent of the bar from the start side.
        strengthClipDrawable!!.level = oldStrength

        return strengthClipDrawable!!
    }

    private fun setStrengthDrawable(oldStrength: Int, newStrength: Int) {
        this.oldStrength = oldStrength * 100
        this.newStrength = newStrength * 100

        strengthClipDrawable = ClipDrawable(context.getCompatDrawable(R.drawable.practice_head_green_background), Gravity.START, ClipDrawable.HORIZONTAL)
    }

    private fun startAnimation() {
        animator?.cancel()

        animator = ObjectAnimator.ofInt(oldStrength, newStrength)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.duration = context.getLongInteger(R.integer.animation_length_long)
        animator?.addUpdateListener { valueAnimator ->
            oldStrength = valueAnimator.animatedValue as Int
            invalidate()
        }
        animator?.start()
    }

    private fun stopAnimation() {
        animator?.cancel()
    }

    private fun removeAnimation() {
        animationHandler?.removeCallbacksAndMessages(null)
        animationHandler = null
    }

    fun show(isLocked: Boolean, strength: Int) {
        if (this.isLocked != isLocked) needsRefresh = true
        this.isLocked = isLocked
        // The old and new strengths are equal, so one redraw shows the value and no animation is
        // needed.
        setStrengthDrawable(strength, strength)
        invalidate()
    }

    fun show(isLocked: Boolean, oldStrength: Int, newStrength: Int) {
        if (this.isLocked != isLocked) needsRefresh = true
        this.isLocked = isLocked
        setStrengthDrawable(oldStrength, newStrength)

        // The stored Handler lets removeAnimation cancel this pending start.
        animationHandler = Handler()
        animationHandler!!.postDelayed({
            startAnimation()
        }, 500)
    }
}
