/*
 * Plays a dialog's lines in sequence: setDialogAudios walks a ScrollView for dialog_row groups and
 * records each row's AudioButton and balloon; this button plays from the first row, tapping a
 * balloon plays from that row, and dialogListener's onPlayNext moves on to the following row.
 */
package com.pelrera.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import com.pelrera.app.R
import com.pelrera.app.extensions.getCompatDrawable
import com.pelrera.app.extensions.views
import com.pelrera.app.managers.OnDialogListener

class DialogButton(context: Context, attributeSet: AttributeSet) : BaseAudioButton(context, attributeSet) {
	
	var dialogItems: MutableList<DialogRow> = arrayListOf()
	var dialogListener: OnDialogListener = object : OnDialogListener {
		override fun onPlayNext(index: Int) {
			if (dialogItems.isNullOrEmpty()) return
			// With three rows, onPlayNext(1) plays row 2, while onPlayNext(2) finds no next row
			// and switches the icon back to play.
			if (index < dialogItems.size - 1) {
				dialogItems[index + 1].audioButton.performAction(playNext = true)
			} else {
				icon.setImageDrawable(context.getCompatDrawable(R.drawable.ic_action_play))
			}
		}
	}
	
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// Emptied here so later onPlayNext calls and taps on this button return early.
		dialogItems.clear()
	}
	
	override fun performAction() {
		if (dialogItems.isNullOrEmpty()) return
		resetAllItems()
		dialogItems[0].audioButton.performAction(playNext = true)
	}
	
	fun setDialogAudios(dialogScrollView: ScrollView) {
		getDialogViews(dialogItems, dialogScrollView)
		setupDialogItemsClicks()
	}
	
	private fun getDialogViews(dialogItems: MutableList<DialogRow>, viewGroup: ViewGroup) {
		// Depth-first in view order: a matched row is not searched further, other ViewGroups are
		// recursed into, and plain views are skipped.
		for (view in viewGroup.views()) {
			if (view is ViewGroup) {
				if (view.id == R.id.dialog_row) {
					val button = view.findViewById<AudioButton>(R.id.button_audio)
					val balloon = view.findViewById<TextView>(R.id.text_balloon)
					dialogItems.add(DialogRow(button, balloon))
				} else {
					getDialogViews(dialogItems, view)
				}
			}
		}
	}
	
	private fun setupDialogItemsClicks() {
		dialogItems.apply {
			forEachIndexed { index, row ->
				row.balloon.setOnClickListener {
					// Every other row is reset, and this balloon is then marked selected.
					resetAllItems(index)
					row.audioButton.performAction(playNext = true)
					it.isSelected = true
				}
			}
		}
	}
	
	/**
	 * The default of -1 matches no index, so every row is reset.
	 */
	private fun resetAllItems(skipIndex: Int = -1) {
		dialogItems.forEachIndexed { index, row ->
			if (index != skipIndex) {
				row.audioButton.resetAudio()
				row.balloon.isSelected = false
			}
		}
	}
}
