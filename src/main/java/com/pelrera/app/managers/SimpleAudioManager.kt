/*
 * Plays one short sound at a time through a single shared MediaPlayer, from either a bundled asset
 * under sounds/ or a URL. Both public methods give playAudio a loader that sets the data source.
 * playAudio stops and resets the player, runs the loader, then prepares asynchronously and starts
 * once prepared. Any exception is logged instead of thrown.
 */
package com.pelrera.app.managers

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import com.pelrera.app.enums.AudioTypesEnum
import timber.log.Timber

object SimpleAudioManager {

    /**
     * Created once for the whole object, with looping off, so the completion listener can reset
     * the player after each clip.
     */
    private val player = MediaPlayer().apply {
        setVolume(1f, 1f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setAudioAttributes(AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build())
        } else {
            setAudioAttributes(AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .build())
        }
        isLooping = false
    }

    fun playLocalAudio(context: Context, audioType: AudioTypesEnum) {
        playAudio {
            // The path is sounds/ followed by the enum's file value.
            context.assets.openFd("sounds/${getAudioFileName(audioType)}")
                .apply {
                    player.setDataSource(fileDescriptor, startOffset, length)
                    close()
                }
        }
    }

    fun playRemoteAudio(resUrl: String) {
        playAudio { player.setDataSource(resUrl) }
    }

    private fun playAudio(loader: () -> Unit) {
        try {
            if (player.isPlaying) {
                player.stop()
            }
            // MediaPlayer accepts a new data source only after reset, so this must come before the
            // loader.
            player.reset()

            loader()

            player.setOnPreparedListener {
                it.start()
            }
            player.setOnCompletionListener {
                it.reset()
            }
            // A later call resets the player before this preparation finishes, so only the newest
            // request plays.
            player.prepareAsync()
        } catch (ex: Exception) {
            Timber.e(ex, "Audio player exception")
        }
    }

    private fun getAudioFileName(audioType: AudioTypesEnum): String =
        when (audioType) {
            AudioTypesEnum.Wrong -> AudioTypesEnum.Wrong.file
            AudioTypesEnum.Correct -> AudioTypesEnum.Correct.file
            AudioTypesEnum.Done -> AudioTypesEnum.Done.file
        }
}
