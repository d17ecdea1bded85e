/*
 * Shows connectivity messages as snackbars on an activity's content view. ConnectionReceiver
 * builds intents with getStartIntent, carrying a message and a Snackbar length. This receiver
 * reads them back and picks an indefinite or a long snackbar.
 */
package com.pelrera.app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.pelrera.app.helpers.indefiniteSnackBar
import com.pelrera.app.helpers.longSnackBar
import timber.log.Timber

/**
 * The activity's android.R.id.content view anchors every snackbar.
 */
class InetConnectionStatusReceiver(val activity: AppCompatActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val message: String? = intent?.extras?.getString(EXTRA_MESSAGE)
        Timber.w("Broadcast Internet connection problems: $message")
        // Intents without a message are ignored. A missing length defaults to LENGTH_LONG, and any
        // value other than LENGTH_INDEFINITE, such as LENGTH_SHORT, still shows a long snackbar.
        if (null != message)
            if (intent?.extras?.getInt(EXTRA_SNACK_LENGTH, Snackbar.LENGTH_LONG) == Snackbar.LENGTH_INDEFINITE)
                indefiniteSnackBar(activity.window
                    .decorView
                    .findViewById<View>(android.R.id.content), message)
            else
                longSnackBar(activity.window
                    .decorView
                    .findViewById<View>(android.R.id.content), message)
    }

    companion object {
        const val BROADCAST_INET_STATUS = "com.pelrera.app.BROADCAST_INET_STATUS"
        private const val EXTRA_MESSAGE = "com.pelrera.app.EXTRA_MESSAGE"
        private const val EXTRA_SNACK_LENGTH = "com.pelrera.app.EXTRA_SNACK_LENGTH"

        fun getStartIntent(message: String, length: Int): Intent {
            return Intent(BROADCAST_INET_STATUS)
                .putExtra(EXTRA_MESSAGE, message)
                .putExtra(EXTRA_SNACK_LENGTH, length)
        }
    }
}
