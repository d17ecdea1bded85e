/*
 * Wraps an AudioManager behind the clickable square button from BaseAudioButton: setAudio or
 * setAudioForDialog builds the manager, taps and performAction calls forward to it, and detaching
 * from the window releases it.
 */
package com.pelrera.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import com.pelrera.app.extensions.setupAudioForButton
import com.pelrera.app.extensions.setupAudioForDialog
import com.pelrera.app.managers.AudioManager
import com.pelrera.app.managers.OnDialogListener

class AudioButton(context: Context, attributeSet: AttributeSet) : BaseAudioButton(context, attributeSet) {
	
	/**
	 * Null until one of the setup methods runs, so every forwarding call made before that does
	 * nothing.
	 */
	private var audioManager: AudioManager? = null
	
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		audioManager?.release()
	}
	
	override fun performAction() {
		audioManager?.performAction()
	}
	
	fun setAudio(resourceUrl: String) {
		audioManager = setupAudioForButton(resourceUrl)
	}
	
	fun setAudioForDialog(resourceUrl: String, index: Int, balloon: View, dialogScrollView: ScrollView, dialogListener: OnDialogListener) {
		// Replaces whatever manager either setup method assigned earlier.
		audioManager = setupAudioForDialog(resourceUrl, index, balloon, dialogScrollView, dialogListener)
	}
	
	fun performAction(playNext: Boolean) {
		audioManager?.performAction(playNext)
	}
	
	fun resetAudio() {
		audioManager?.resetAudio()
	}
}
