/*
 * Relative layout that registers each listener given to setOnClickListener with a
 * CompositeListener, instead of the single View slot, and hands clicks to it; removeListeners
 * clears them.
 */
package com.pelrera.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.pelrera.app.interfaces.CompositeListener

class ClickableRelativeLayout(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
	
	private val compositeListener = CompositeListener()
	
	override fun setOnClickListener(l: View.OnClickListener?) {
		compositeListener.registerListener(l)
	}
	
	override fun hasOnClickListeners(): Boolean {
		return compositeListener.hasOnClickListeners()
	}
	
	override fun onTouchEvent(event: MotionEvent?): Boolean {
		// Returns true for every event so the gesture's later events keep arriving; only ACTION_UP
		// triggers the click.
		return if (event?.action == MotionEvent.ACTION_UP) performClick() else true
	}
	
	override fun performClick(): Boolean {
		compositeListener.onClick(this)
		return true
	}
	
	fun removeListeners() {
		compositeListener.removeListeners()
	}
}
