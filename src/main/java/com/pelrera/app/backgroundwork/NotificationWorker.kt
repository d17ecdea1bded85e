/*
 * Runs as a background job that posts one notification saying a lesson is unlocked. doWork first
 * picks a pending intent based on whether the app is in the foreground. It then passes that intent
 * to createNotification, which sets up the channel where needed, builds the notification and posts
 * it. doWork returns success after posting, and no step reports a failure.
 */
package com.pelrera.app.backgroundwork

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.pelrera.app.R
import com.pelrera.app.extensions.isInForeground
import com.pelrera.app.ui.login.IntroActivity

class NotificationWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        handleUnlockNotification()
        return Result.success()
    }

    private fun handleUnlockNotification() {
        // In the foreground the notification opens nothing; otherwise it starts the intro screen
        if (applicationContext.isInForeground()) {
            val pendingIntent = setUpNoActionNotification()
            createNotification(pendingIntent)
        } else {
            val pendingIntent = setUpActionNotification()
            createNotification(pendingIntent)
        }
    }

    private fun setUpActionNotification(): PendingIntent {
        val intent = IntroActivity.getStartIntent(applicationContext)
        // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0, so a tap uses
        // this newly built intent. FLAG_IMMUTABLE stops the system from changing its extras.
        return PendingIntent.getActivity(
            applicationContext,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun setUpNoActionNotification(): PendingIntent {
        val intent = Intent()
        return PendingIntent.getActivity(
            applicationContext, 0, intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createNotification(contentIntent: PendingIntent) {
        // Notification channels exist from Android O onward, so below that version the builder
        // takes no channel id.
        val notificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // This id must match the one given to the builder below. Creating a channel that
            // already exists does not add a second one.
            val notificationChannel = NotificationChannel(
                "com.pelrera.app",
                applicationContext.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mNotificationManager.createNotificationChannel(notificationChannel)
            NotificationCompat.Builder(applicationContext, "com.pelrera.app")
        } else {
            NotificationCompat.Builder(applicationContext)
        }

        val notificationText =
            applicationContext.getString(R.string.base_notifications_lesson_unlocked)

        // Auto-cancel removes the notification once it is tapped. The same text serves as both the
        // collapsed content and the expanded big-text body.
        val notification = notificationBuilder.setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setContentText(notificationText)
            .setContentIntent(contentIntent)
            .build()

        // The fixed id 0 means each new notification replaces the previous one instead of
        // stacking.
        NotificationManagerCompat.from(applicationContext).notify(0, notification)
    }
}
