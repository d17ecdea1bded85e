/*
 * Runs Google sign-in for an activity and reports the account or an error message to a single
 * stored listener. signIn stores the listener, builds a client after a Play Services check if none
 * is cached, and launches the sign-in intent; the host must forward onActivityResult for results
 * to arrive. A user-fixable Play Services problem shows a dialog, and a RESULT_OK reply retries
 * sign-in. When getResult does not throw, the client is signed out and cleared, so the next signIn
 * builds a new one.
 */
package com.pelrera.app.helpers

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.pelrera.app.BuildConfig
import com.pelrera.app.R
import timber.log.Timber

object GoogleAuth {

    /**
     * Replaced by every public signIn and never cleared, so results go to the latest caller.
     */
    private var listener: GoogleListener? = null

    /**
     * Null until the first signIn and again after signOut; signIn builds a new client
     * whenever it does.
     */
    private var signInClient: GoogleSignInClient? = null


    /**
     * Starts the Google sign-in flow and reports the result to the listener
     */
    fun signIn(activity: AppCompatActivity, listener: GoogleListener) {
        this.listener = listener
        signIn(activity)
    }


    private fun signIn(activity: AppCompatActivity) {
        // init runs only when no client is cached; if it fails, the listener gets the generic
        // error text and no intent starts.
        if (signInClient == null && !init(activity))
            return this.listener?.onError(activity.getString(R.string.android_error_generic_title)) ?: Unit

        // The !! holds because a client was already cached or init just set it.
        activity.startActivityForResult(signInClient!!.signInIntent, GOOGLE_SIGN_IN)
    }


    /**
     * Returns false when Play Services is unavailable, leaving signInClient null.
     */
    private fun init(activity: AppCompatActivity): Boolean {
        if (!activity.checkPlayServices())
            return false

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(BuildConfig.GOOGLE_WEB_APPLICATION_KEY)
            .requestEmail()
            .build()

        signInClient = GoogleSignIn.getClient(activity, gso)
        return true
    }


    private fun signOut() {
        signInClient?.signOut()
        signInClient = null
    }


    /**
     * Call this method from onActivityResult
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: AppCompatActivity) {
        // Other request codes are ignored, so the host can pass every result through here.
        when (requestCode) {
            GOOGLE_SIGN_IN -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            }
            PLAY_SERVICES_RESOLUTION_REQUEST -> {
                // A declined or failed resolution ends without any listener callback.
                if (Activity.RESULT_OK != resultCode)
                    return Unit

                signIn(activity)
            }
        }
    }


    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)

            // A null account gives no callback.
            account?.let {
                Timber.i("Google user: %s, %s", it.email, it.id)
                this.listener?.onSuccess(it)
            }

            // Skipped when getResult throws, so a failed attempt keeps the cached client.
            signOut()
        } catch (e: ApiException) {
            Timber.e("Sign in failed = %d", e.statusCode)
            this.listener?.onError("Sign in failed = " + e.statusCode)
        }

    }


}


/**
 * True only for SUCCESS; otherwise false, after showing a resolution dialog if the user can fix
 * the status.
 */
private fun AppCompatActivity.checkPlayServices(): Boolean {
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    val status = googleApiAvailability.isGooglePlayServicesAvailable(this)
    if (status != ConnectionResult.SUCCESS) {
        if (googleApiAvailability.isUserResolvableError(status)) {
            val dialog = googleApiAvailability.getErrorDialog(this, status, PLAY_SERVICES_RESOLUTION_REQUEST)
            dialog?.show()
        }

        return false
    }

    return true
}


/**
 * Request codes by which onActivityResult tells the two flows apart.
 */
private const val GOOGLE_SIGN_IN = 9001
private const val PLAY_SERVICES_RESOLUTION_REQUEST = 1972
