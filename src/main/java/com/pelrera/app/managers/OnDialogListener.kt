/*
 * Callback AudioManager fires when a playNext playback completes, passing its index.
 */
package com.pelrera.app.managers

interface OnDialogListener {
  fun onPlayNext(index: Int)
}
