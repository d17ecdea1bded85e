/*
 * Handles the unauthorized broadcast: it shows a toast, logs the user out through the
 * Koin-injected SessionManager and restarts the app at IntroActivity in a fresh task.
 * getStartIntent builds the action-only intent that triggers it.
 */
package com.pelrera.app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.facebook.FacebookSdk
import com.pelrera.app.R
import com.pelrera.app.managers.SessionManager
import com.pelrera.app.ui.login.IntroActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

class UnauthorizedReceiver : BroadcastReceiver(), KoinComponent {
    private var sessionManager: SessionManager = get()

    override fun onReceive(context: Context, intent: Intent?) {
        Timber.w("Broadcast unauthorized user")
        Toast.makeText(context, R.string.android_error_unauthorized_user, Toast.LENGTH_LONG).show()
        sessionManager.logout()
        val authError = IntroActivity.getStartIntent(FacebookSdk.getApplicationContext())
        // NEW_TASK allows starting the activity from a receiver context; CLEAR_TASK drops the
        // existing activity stack so no signed-in screen remains behind IntroActivity.
        authError.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(authError)
    }

    companion object {
        const val BROADCAST_UNAUTHORIZED = "com.pelrera.app.BROADCAST_UNAUTHORIZED"

        fun getStartIntent(): Intent {
            return Intent(BROADCAST_UNAUTHORIZED)
        }
    }
}
