/*
 * Draws a round feedback badge made of a white disc, a green fill rising from the bottom to show a
 * strength percentage, a success or failure image, and a green or red ring. show sets all three
 * states and, after the given delay, animates the fill from the old strength to the new one. Each
 * animation step writes oldStrength and invalidates, so that onDraw picks it up. The geometry is
 * derived on the first draw and relies on the square shape that onMeasure enforces.
 */
package com.pelrera.app.views

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ClipDrawable
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.pelrera.app.R
import com.pelrera.app.extensions.getCompatColor
import com.pelrera.app.extensions.getCompatDrawable
import com.pelrera.app.extensions.getLongInteger

class LinguView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var linguBitmap: Bitmap? = null
    private var strengthClipDrawable: ClipDrawable? = null

    private var borderColor: Int = 0
    private var center: Int = 0
    private var radius: Int = 0
    private var padding: Int = 0
    private var borderWidth: Int = 0
    private var borderOffset: Int = 0
    private var oldStrength: Int = 0
    private var newStrength: Int = 0

    private var animator: ValueAnimator? = null
    private val paint = Paint()

    init {
        borderWidth = context.resources.getDimensionPixelSize(R.dimen.lingu_feedback_border)
        // Half the stroke width, used to inset the fill drawable and the image.
        borderOffset = borderWidth / 2

        paint.isAntiAlias = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (View.MeasureSpec.getSize(widthMeasureSpec) <= View.MeasureSpec.getSize(heightMeasureSpec)) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        } else {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The layers are drawn in order, each over the last: the white disc, the green fill, the
        // image, then the ring.
        initDimensions()

        canvas.drawColor(context.getCompatColor(android.R.color.transparent))

        val whiteDrawable = context.getCompatDrawable(R.drawable.lingu_feedback_white_circle)!!
        whiteDrawable.setBounds(padding, padding, width - padding, height - padding)
        whiteDrawable.draw(canvas)

        getStrengthDrawable().draw(canvas)

        fixLinguBitmap()

        canvas.drawBitmap(linguBitmap!!, borderOffset.toFloat(), borderOffset.toFloat(), null)

        paint.color = borderColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderWidth.toFloat()

        canvas.drawCircle(center.toFloat(), center.toFloat(), (radius - padding).toFloat(), paint)
    }

    private fun initDimensions() {
        // These values are computed once, on the first draw. center doubles as the radius because
        // the view is square, so a 200 wide view with paddingLeft 10 gets a ring of radius 90
        // around (100, 100).
        if (center == 0) {
            center = width / 2
            radius = center
            padding = paddingLeft
        }
    }

    private fun getStrengthDrawable(): ClipDrawable {
        // A drawable newly created by show has a right edge of 0, so its bounds are set on its
        // first draw.
        if (strengthClipDrawable!!.bounds.right == 0) {
            strengthClipDrawable!!.setBounds(borderOffset, borderOffset, width - borderOffset, height - borderOffset)
        }

        // With vertical clipping and bottom gravity, strength 30 gives level 3000 and fills the
        // lower 30 percent.
        strengthClipDrawable!!.level = oldStrength

        return strengthClipDrawable!!
    }

    private fun setStrengthDrawable(oldStrength: Int, newStrength: Int) {
        this.oldStrength = oldStrength * 100
        this.newStrength = newStrength * 100

        strengthClipDrawable = ClipDrawable(context.getCompatDrawable(R.drawable.lingu_feedback_green_circle), Gravity.BOTTOM, ClipDrawable.VERTICAL)
    }

    private fun fixLinguBitmap() {
        if (linguBitmap == null || linguBitmap!!.height != height) {
            // The image is drawn at (borderOffset, borderOffset) with a width of width -
            // borderOffset, so it ends at the view's right and bottom edges.
            linguBitmap = Bitmap.createScaledBitmap(linguBitmap!!, width - borderOffset, height - borderOffset, true)
        }
    }

    private fun setLinguBitmap(isSuccessful: Boolean) {
        linguBitmap = BitmapFactory.decodeResource(context.resources, if (isSuccessful) R.drawable.img_lingu_ok else R.drawable.img_lingu_ko)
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

    private fun setBorder(isSuccessful: Boolean) {
        borderColor = context.getCompatColor(if (isSuccessful) R.color.lingu_feedback_border_green else R.color.lingu_feedback_border_red)
    }

    /**
     * Until the delay passes, draws show the old strength. Handler() binds to the calling thread's
     * Looper, so this must be called from a thread that has one.
     */
    fun show(isSuccessful: Boolean, oldStrength: Int, newStrength: Int, delay: Long) {
        setBorder(isSuccessful)
        setStrengthDrawable(oldStrength, newStrength)
        setLinguBitmap(isSuccessful)

        Handler().postDelayed({
            startAnimation()
        }, delay)
    }
}
