/*
 * Base for square audio buttons: it inflates the play-button layout into itself, tints the icon
 * from the icon_color attribute and sends any click on the frame to the subclass's performAction.
 */
package com.pelrera.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.pelrera.app.R
import com.pelrera.app.extensions.getCompatColor

abstract class BaseAudioButton
@JvmOverloads constructor(context: Context, attributeSet: AttributeSet?)
	: FrameLayout(context, attributeSet) {
	
	lateinit var loader: ProgressBar
	lateinit var icon: ImageView
	
	// Holds a color resource id, not a color int; the setter resolves it and tints the icon, so
	// icon must already be inflated when it runs.
	var iconColor: Int = android.R.color.white
		set(value) {
			field = value
			icon.setColorFilter(context.getCompatColor(value))
		}
	
	init {
		// setupView runs first because assigning iconColor below calls the setter, which reads the
		// lateinit icon.
		setupView()
		attributeSet?.let {
			val attributeArray = context.obtainStyledAttributes(attributeSet, R.styleable.BaseAudioButton, 0, 0)
			iconColor = attributeArray.getResourceId(R.styleable.BaseAudioButton_icon_color, android.R.color.white)
			// The TypedArray must be recycled once its values have been read.
			attributeArray.recycle()
		}
	}
	
	abstract fun performAction()
	
	// Keeps the button square, sized by the smaller dimension
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val widthSize = MeasureSpec.getSize(widthMeasureSpec)
		val heightSize = MeasureSpec.getSize(heightMeasureSpec)
		
		// With a width of 300 and a height of 200, the height spec is passed for both sides,
		// giving 200 by 200; equal sizes take the width spec.
		if (widthSize > heightSize) {
			super.onMeasure(heightMeasureSpec, heightMeasureSpec)
		} else {
			super.onMeasure(widthMeasureSpec, widthMeasureSpec)
		}
	}
	
	private fun setupView() {
		val view = LayoutInflater.from(context)
			.inflate(R.layout.view_play_button, this)
		icon = view.findViewById(R.id.button_action)
		icon.setColorFilter(context.getCompatColor(iconColor))
		loader = view.findViewById(R.id.progress_bar)
		setOnClickListener { performAction() }
	}
}
