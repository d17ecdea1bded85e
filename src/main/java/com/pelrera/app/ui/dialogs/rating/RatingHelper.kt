/*
 * Runs a two-step rating prompt and limits how often it appears, using one integer stored under
 * PREFS_RATING_ATTEMPTS. startRating asks a first question. Agreeing opens the store-rating
 * confirmation, and disagreeing opens the feedback confirmation. In either follow-up, accepting
 * sets the counter straight to MAX_RATING_ATTEMPTS and declining adds one, and hasToShow reads
 * that counter.
 */
package com.pelrera.app.ui.dialogs.rating

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.pelrera.app.R
import com.pelrera.app.enums.isGold
import com.pelrera.app.extensions.launchGooglePlay
import com.pelrera.app.extensions.readInt
import com.pelrera.app.extensions.saveInt
import com.pelrera.app.helpers.DialogHelper

object RatingHelper {

    /**
     * The lesson number that gets the first prompt. Later prompts come on lessons divisible by the
     * next constant.
     */
    private const val RATING_FIRST_ATTEMPT = 2
    private const val RATING_FOLLOWING_ATTEMPTS_MULTIPLES = 5
    /**
     * hasToShow returns false once the counter reaches this value, either after two declines or
     * after any acceptance.
     */
    private const val MAX_RATING_ATTEMPTS = 2
    private const val PREFS_RATING_ATTEMPTS = "com.pelrera.app.PREFS_RATING_ATTEMPTS"

    /**
     * Neither answer here changes the counter. Only the follow-up dialogs do.
     */
    fun startRating(activity: AppCompatActivity) =
        DialogHelper.showConfirmation(activity, message = activity.getString(R.string.rating_initial_question),
            positiveText = R.string.rating_positive_button,
            positive = {
                rateInStore(activity)
            },
            negativeText = R.string.rating_negative_button,
            negative = {
                sendSuggestions(activity)
            })

    private fun rateInStore(activity: AppCompatActivity) =
        DialogHelper.showConfirmation(activity,
            message = activity.getString(R.string.rating_in_store_question, activity.getString(R.string.google_play)),
            positiveText = R.string.rating_positive_action,
            positive = {
                activity.saveInt(PREFS_RATING_ATTEMPTS, MAX_RATING_ATTEMPTS) //Prevent showing dialog once a valoration has been done/attempted.
                activity.launchGooglePlay()
            },
            negativeText = R.string.rating_negative_action,
            negative = {
                increaseAttempt(activity.applicationContext)
            })

    private fun sendSuggestions(activity: AppCompatActivity) =
        DialogHelper.showConfirmation(activity, message = activity.getString(R.string.rating_give_feedback_question),
            positiveText = R.string.rating_positive_action,
            positive = {
                activity.saveInt(PREFS_RATING_ATTEMPTS, MAX_RATING_ATTEMPTS) //Prevent showing dialog once a feedback has been sent/attempted.
                SuggestionsDialogFragment.newInstance().show(activity.supportFragmentManager, "suggestionsDialog")
            },
            negativeText = R.string.rating_negative_action,
            negative = {
                increaseAttempt(activity.applicationContext)
            })

    // Shown on gold scores in the first rating lesson and every multiple of five, until attempts run out
    fun hasToShow(context: Context, lessonNumber: Int, score: Int): Boolean {
        // Example: with the counter at 1 and a gold score, lessons 2 and 10 return true and lesson
        // 3 returns false. With the counter at 2, every lesson returns false.
        return context.readInt(PREFS_RATING_ATTEMPTS, 0) < MAX_RATING_ATTEMPTS &&
            score.isGold() &&
            (lessonNumber == RATING_FIRST_ATTEMPT || lessonNumber % RATING_FOLLOWING_ATTEMPTS_MULTIPLES == 0)
    }

    private fun increaseAttempt(context: Context) {
        // Starts from 0 when nothing is saved yet and is not capped, so any value past
        // MAX_RATING_ATTEMPTS still counts as exhausted.
        context.saveInt(PREFS_RATING_ATTEMPTS, context.readInt(PREFS_RATING_ATTEMPTS, 0) + 1)
    }
}
