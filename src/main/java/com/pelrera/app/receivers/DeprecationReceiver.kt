/*
 * Handles the deprecation broadcast by logging the user out and restarting the app at
 * IntroActivity with its second argument set to true. getStartIntent builds the action-only intent
 * that triggers it.
 */
package com.pelrera.app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.facebook.FacebookSdk
import com.pelrera.app.managers.SessionManager
import com.pelrera.app.ui.login.IntroActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

class DeprecationReceiver : BroadcastReceiver(), KoinComponent {
    private var sessionManager: SessionManager = get()

    override fun onReceive(context: Context, intent: Intent?) {
        Timber.w("Broadcast deprecated version")
        sessionManager.logout()
        val deprecation: Intent = IntroActivity.getStartIntent(FacebookSdk.getApplicationContext(), true)
        // NEW_TASK allows starting an activity from a receiver context, and CLEAR_TASK drops the
        // existing stack so no earlier screen remains behind it.
        deprecation.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(deprecation)
    }

    companion object {
        const val BROADCAST_DEPRECATION = "com.pelrera.app.BROADCAST_DEPRECATION"

        fun getStartIntent(): Intent {
            return Intent(BROADCAST_DEPRECATION)
        }
    }
}
