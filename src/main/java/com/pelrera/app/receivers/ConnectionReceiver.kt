/*
 * Reacts to connectivity broadcasts by updating the shared MainApplication.isOnline flag and, when
 * the state changes, sending a local broadcast that InetConnectionStatusReceiver shows as a
 * snackbar. The when takes the first matching case, so offline wins over slow, and slow wins over
 * back online.
 */
package com.pelrera.app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.snackbar.Snackbar
import com.pelrera.app.MainApplication
import com.pelrera.app.R
import com.pelrera.app.extensions.getNetworkInfo
import com.pelrera.app.extensions.isConnected
import com.pelrera.app.extensions.isConnectionFast
import timber.log.Timber

class ConnectionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val networkInfo: NetworkInfo? = context?.getNetworkInfo()
        when {
            // Offline: the message is sent with LENGTH_INDEFINITE, so the snackbar has no timeout.
            context == null || !context.isConnected() -> {
                Timber.d("No internet connection")
                MainApplication.isOnline = false
                val message = context!!.getString(R.string.android_connection_no_internet)
                LocalBroadcastManager.getInstance(context).sendBroadcast(
                    InetConnectionStatusReceiver.getStartIntent(
                        message,
                        Snackbar.LENGTH_INDEFINITE
                    )
                )
            }
            // A slow link counts as online but shows nothing; since isOnline becomes true here, a
            // later fast event after being offline will not report back online.
            networkInfo != null && !networkInfo.isConnectionFast() -> {
                Timber.d("Internet connection is slow")
                MainApplication.isOnline = true
            }
            // Reached only when the previous state was offline, so repeated connected events stay
            // silent.
            !MainApplication.isOnline -> {
                Timber.d("Back online")
                MainApplication.isOnline = true
                LocalBroadcastManager.getInstance(context).sendBroadcast(
                    InetConnectionStatusReceiver.getStartIntent(
                        context.getString(R.string.android_connection_back_online),
                        Snackbar.LENGTH_LONG
                    )
                )
            }
        }
    }
}
