/*
 * Wraps one MediaPlayer for a single url behind a play/pause toggle. The constructor starts
 * asynchronous preparation straight away. performAction then starts, pauses or resumes playback
 * depending on the tracked state, and a request made before preparation finishes is remembered and
 * replayed by onPrepared. An error gets one reload of the same url before the listener is told.
 * Progress reaches the UI through OnAudioListener, and a completed playback requested with
 * playNext hands its index to OnDialogListener so a caller can chain the next item. release must
 * be the last call, since it frees the player and drops both listeners.
 */
package com.pelrera.app.managers

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build

import timber.log.Timber

class AudioManager(
  private val resourceUrl: String,
  private val index: Int = 0,
  private var audioListener: OnAudioListener? = null,
  private var dialogListener: OnDialogListener? = null
) : MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

  private lateinit var player: MediaPlayer
  /**
   * Holds one of the four private state constants below; only this class changes it, and each call
   * on player is guarded by it.
   */
  private var playerState = MEDIA_PLAYER_NOT_READY
  // If true, it means the user wanted to play the audio while the player was not ready
  // So every time the player is ready and this variable is true, the player should automatically play
  private var isUserWaiting: Boolean = false

  /**
   * Kept between performAction and onPrepared/onCompletion, so both a deferred start and the final
   * completion follow the caller's choice.
   */
  private var playNext = false

  // Set once the player has been reloaded after an error; cleared when preparation succeeds.
  private var hasRetried = false

  init {
    initAudioPlayer()
  }

  private fun initAudioPlayer() {
    try {
      player = MediaPlayer()
      player.apply {
        setVolume(1.0f, 1.0f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          setAudioAttributes(
            AudioAttributes.Builder()
              .setUsage(AudioAttributes.USAGE_MEDIA)
              .build()
          )
        } else {
          setAudioAttributes(
            AudioAttributes.Builder()
              .setUsage(AudioAttributes.USAGE_MEDIA)
              .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
              .build()
          )
        }
        isLooping = false
        setDataSource(resourceUrl)
        setOnErrorListener(this@AudioManager)
        setOnPreparedListener(this@AudioManager)
        setOnCompletionListener(this@AudioManager)
        // Preparation runs in the background; player.start must wait until onPrepared sets the
        // state to READY.
        prepareAsync()
      }
    } catch (e: Exception) {
      // Any failure here, such as from setDataSource, leaves the state NOT_READY, so a later
      // performAction only marks the user as waiting.
      Timber.e(e, "Audio player exception")
      playerState = MEDIA_PLAYER_NOT_READY
      audioListener?.onError()
    }
  }

  override fun onPrepared(mp: MediaPlayer?) {
    playerState = MEDIA_PLAYER_READY
    hasRetried = false
    audioListener?.onAudioReady()
    // Replays a play request made while loading; the state is now READY, so performAction goes to
    // startAudio and plays.
    if (isUserWaiting) {
      performAction(playNext)
    }
  }

  override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
    // The first error resets the player and prepares the same url again; onPrepared then resumes a
    // waiting play request. A further error before preparation succeeds goes to the listener.
    playerState = MEDIA_PLAYER_NOT_READY
    if (hasRetried) {
      Timber.e("Audio load failed twice. Go notify the user...")
      audioListener?.onError()
      return true
    }
    hasRetried = true
    // first try to fix the error by reloading the audio
    mp?.apply {
      try {
        reset()
        setDataSource(resourceUrl)
        prepareAsync()
      } catch (e: Exception) {
        Timber.e(e, "Audio load failed twice. Go notify the user...")
        audioListener?.onError()
      }
    }
    // Returning true marks the error as handled, so MediaPlayer does not also call onCompletion.
    return true
  }

  override fun onCompletion(mp: MediaPlayer?) {
    // After completion the state is READY again, so the next performAction calls start, which
    // plays from the beginning.
    playerState = MEDIA_PLAYER_READY
    audioListener?.onAudioCompleted()
    if (playNext) {
      dialogListener?.onPlayNext(index)
    }
  }

  /**
   * Toggles playback: NOT_READY queues a start, READY starts, PLAYING pauses and PAUSED resumes.
   * JvmOverloads gives Java callers a no-argument form. Each call overwrites playNext, so a pause
   * or resume with the default false cancels chaining.
   */
  @JvmOverloads
  fun performAction(_playNext: Boolean = false) {
    playNext = _playNext
    when (playerState) {
      MEDIA_PLAYER_NOT_READY -> startAudio()
      MEDIA_PLAYER_PLAYING -> pauseAudio()
      MEDIA_PLAYER_PAUSED -> resumeAudio()
      MEDIA_PLAYER_READY -> startAudio()
      else -> throw IllegalStateException("Audio player state not valid")
    }
  }

  private fun startAudio() {
    if (playerState == MEDIA_PLAYER_READY) {
      playerState = MEDIA_PLAYER_PLAYING
      isUserWaiting = false
      player.start()
      audioListener?.onAudioPlaying()
    } else if (playerState == MEDIA_PLAYER_NOT_READY) {
      // Playback is deferred; onPrepared sees this flag and calls performAction again.
      isUserWaiting = true
      audioListener?.onAudioLoading()
    }
  }

  private fun resumeAudio() {
    if (playerState == MEDIA_PLAYER_PAUSED) {
      player.start()
      playerState = MEDIA_PLAYER_PLAYING
      audioListener?.onAudioPlaying()
    }
  }

  private fun pauseAudio() {
    if (playerState == MEDIA_PLAYER_PLAYING) {
      player.pause()
      playerState = MEDIA_PLAYER_PAUSED
      audioListener?.onAudioPaused()
    }
  }

  /**
   * Rewinds without playing: a PLAYING player is paused first so the PAUSED branch can seek to 0
   * and mark it READY. onAudioReady is reported in every state.
   */
  fun resetAudio() {
    if (playerState == MEDIA_PLAYER_PLAYING) {
      player.pause()
      playerState = MEDIA_PLAYER_PAUSED
    }
    if (playerState == MEDIA_PLAYER_PAUSED) {
      player.seekTo(0)
      playerState = MEDIA_PLAYER_READY
    }
    audioListener?.onAudioReady()
  }

  /**
   * Afterwards the state is NOT_READY, so a later performAction only sets isUserWaiting and never
   * touches the released player.
   */
  fun release() {
    playerState = MEDIA_PLAYER_NOT_READY
    player.release()
    audioListener = null
    dialogListener = null
  }
}

/**
 * Private state codes used only through playerState; only their distinctness matters.
 */
private const val MEDIA_PLAYER_NOT_READY = 0
private const val MEDIA_PLAYER_PLAYING = 1
private const val MEDIA_PLAYER_PAUSED = 2
private const val MEDIA_PLAYER_READY = 3
