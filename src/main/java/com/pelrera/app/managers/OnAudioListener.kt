/*
 * Callbacks through which AudioManager reports loading, playback, completion and error changes.
 */
package com.pelrera.app.managers

interface OnAudioListener {
  fun onAudioReady()
  fun onAudioPlaying()
  fun onAudioCompleted()
  fun onAudioPaused()
  fun onAudioLoading()
  fun onError()
}
