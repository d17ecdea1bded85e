/*
 * Binds an AudioButton to an AudioManager through listener callbacks that swap the button's icon
 * and loader and, for dialog lines, highlight a balloon view. While loading, the icon is hidden
 * and the loader shown, and ready reverses this. Playing shows a pause icon, while completion,
 * pause and error show play. Errors also post a long snackbar anchored on the button.
 */
@file:JvmName("AudioExtensionsKt")

package com.pelrera.app.extensions

import android.view.View
import android.widget.ScrollView

import com.pelrera.app.R
import com.pelrera.app.helpers.longSnackBar
import com.pelrera.app.managers.AudioManager
import com.pelrera.app.managers.OnAudioListener
import com.pelrera.app.managers.OnDialogListener
import com.pelrera.app.views.AudioButton

/**
 * Returns the AudioManager built for resourceUrl. Because the listener is passed by name, the
 * second positional parameter, which the dialog variant fills with index, keeps its default.
 */
fun AudioButton.setupAudioForButton(resourceUrl: String) =
    AudioManager(resourceUrl,
        audioListener = object: OnAudioListener {
            // The icon and the loader toggle in opposite directions, so only one of them shows at
            // a time.
            override fun onAudioLoading() {

                this@setupAudioForButton.icon.visibility = View.GONE
                this@setupAudioForButton.loader.visibility = View.VISIBLE
            }

            // Ready only restores visibility and leaves the icon drawable unchanged, unlike the
            // dialog variant, which also resets it to play.
            override fun onAudioReady() {

                this@setupAudioForButton.icon.visibility = View.VISIBLE
                this@setupAudioForButton.loader.visibility = View.GONE
            }

            override fun onAudioCompleted() =
                this@setupAudioForButton.icon.setImageDrawable(this@setupAudioForButton.context.getCompatDrawable(R.drawable.ic_action_play))

            override fun onAudioPlaying() =
                this@setupAudioForButton.icon.setImageDrawable(this@setupAudioForButton.context.getCompatDrawable(R.drawable.ic_action_pause))

            override fun onAudioPaused() =
                this@setupAudioForButton.icon.setImageDrawable(this@setupAudioForButton.context.getCompatDrawable(R.drawable.ic_action_play))

            override fun onError() {

                longSnackBar(this@setupAudioForButton, R.string.android_error_loading_audio)
                this@setupAudioForButton.icon.setImageDrawable(this@setupAudioForButton.context.getCompatDrawable(R.drawable.ic_action_play))
            }
        })

/**
 * Builds a manager for one dialog line at position index and passes dialogListener through to it.
 * balloon's selected state marks which line is playing.
 */
fun AudioButton.setupAudioForDialog(resourceUrl: String, index: Int, balloon: View, dialogScrollView: ScrollView, dialogListener: OnDialogListener) =
    AudioManager(resourceUrl,
        index,
        object: OnAudioListener {
            override fun onAudioLoading() {

                this@setupAudioForDialog.icon.visibility = View.GONE
                this@setupAudioForDialog.loader.visibility = View.VISIBLE
            }

            override fun onAudioReady() {

                this@setupAudioForDialog.icon.setImageDrawable(this@setupAudioForDialog.context.getCompatDrawable(R.drawable.ic_action_play))
                this@setupAudioForDialog.icon.visibility = View.VISIBLE
                this@setupAudioForDialog.loader.visibility = View.GONE
            }

            // Completion, pause and error all deselect balloon, so the highlight lasts only while
            // this line plays.
            override fun onAudioCompleted() {

                this@setupAudioForDialog.icon.setImageDrawable(this@setupAudioForDialog.context.getCompatDrawable(R.drawable.ic_action_play))
                balloon.isSelected = false
            }

            override fun onAudioPlaying() {

                this@setupAudioForDialog.icon.setImageDrawable(this@setupAudioForDialog.context.getCompatDrawable(R.drawable.ic_action_pause))
                balloon.isSelected = true
                // Scrolls as if every balloon had this one's height; for example, index 3 with
                // 120-pixel balloons scrolls to y 360.
                dialogScrollView.scrollTo(0, index * balloon.height)
            }

            override fun onAudioPaused() {

                this@setupAudioForDialog.icon.setImageDrawable(this@setupAudioForDialog.context.getCompatDrawable(R.drawable.ic_action_play))
                balloon.isSelected = false
            }

            override fun onError() {

                longSnackBar(this@setupAudioForDialog, R.string.android_error_loading_audio)
                this@setupAudioForDialog.icon.setImageDrawable(this@setupAudioForDialog.context.getCompatDrawable(R.drawable.ic_action_play))
                balloon.isSelected = false
            }
        },
        dialogListener)
