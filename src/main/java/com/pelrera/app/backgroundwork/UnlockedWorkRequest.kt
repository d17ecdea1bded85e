/*
 * Schedules NotificationWorker to run once after remainingSeconds. It keeps at most one such job
 * queued by first cancelling every job with the same tag.
 */
package com.pelrera.app.backgroundwork

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

class UnlockedWorkRequest (private val remainingSeconds: Long) {

    fun createScheduledNotification () {
        // Cancelling first means rescheduling, for example from 600 to 300 seconds, leaves only
        // the 300-second job.
        removeScheduledNotification()
        val unlockedWorkRequest = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
            .setInitialDelay(remainingSeconds, TimeUnit.SECONDS)
            .addTag(TAG)
            .build()
        WorkManager.getInstance().enqueue(unlockedWorkRequest)
    }

    companion object {

        private const val TAG = "BLOCK_UNLOCKED"

        fun removeScheduledNotification () {
            WorkManager
                .getInstance()
                .cancelAllWorkByTag(TAG)
        }
    }
}
