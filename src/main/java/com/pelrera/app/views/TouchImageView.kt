package com.pelrera.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that can be zoomed with a pinch. The zoom follows the fingers and the image goes
 * back to its normal size when they are lifted. Other touches behave as in a plain ImageView.
 */
class TouchImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private var zoom = MIN_ZOOM

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoom = (zoom * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
            pivotX = detector.focusX
            pivotY = detector.focusY
            scaleX = zoom
            scaleY = zoom
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            if (zoom != MIN_ZOOM) {
                zoom = MIN_ZOOM
                animate().scaleX(MIN_ZOOM).scaleY(MIN_ZOOM).start()
            }
        }
        // A pinch is consumed here; single taps still reach the normal click handling.
        return scaleDetector.isInProgress || event.pointerCount > 1 || super.onTouchEvent(event) || event.actionMasked == MotionEvent.ACTION_DOWN
    }

    companion object {
        private const val MIN_ZOOM = 1f
        private const val MAX_ZOOM = 3f
    }
}
