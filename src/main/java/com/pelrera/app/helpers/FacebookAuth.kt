/*
 * Runs a Facebook login and reports the outcome to a listener. signIn stores the listener and
 * context and creates the callback manager and token tracker on first use. It then starts a
 * read-permission login. The host activity must forward onActivityResult here, or the registered
 * callback never receives the login result. On success a Graph "me" request runs asynchronously,
 * and only a non-empty id yields listener.onSuccess with the login token. Cancellation, errors and
 * a missing id all end in listener.onError.
 */
package com.pelrera.app.helpers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.pelrera.app.R
import com.pelrera.app.extensions.WeakRefHolder
import java.lang.ref.WeakReference
import timber.log.Timber

object FacebookAuth {

    /**
     * Held through WeakRefHolder wrapping a WeakReference. Strings read through it use ?., so a
     * null read yields a null error message rather than a crash.
     */
    private var context: Context? by WeakRefHolder(WeakReference(null))
    /**
     * Strongly held and replaced by each signIn, so only the most recent caller receives results.
     */
    private var listener: FacebookListener? = null
    private val FACEBOOK_PERMISSIONS_READ = listOf("public_profile", "email")
    private var accessTokenTracker: AccessTokenTracker? = null
    private var callbackManager: CallbackManager? = null

    fun signIn(activity: AppCompatActivity, listener: FacebookListener) {
        this.listener = listener
        this.context = activity
        init()
        LoginManager.getInstance().logInWithReadPermissions(activity, FACEBOOK_PERMISSIONS_READ)
    }

    private fun init() {
        // The null checks create the callback manager and tracker once and reuse them for every
        // later signIn.
        if (callbackManager == null) {
            setupFacebookCallbackManager()
        }
        if (accessTokenTracker == null) {
            createFacebookTokenTracker()
        }
    }

    private fun setupFacebookCallbackManager() {
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    Timber.i("facebook sign in request successful")
                    AccessToken.setCurrentAccessToken(result.accessToken)
                    // optString returns an empty string for an absent key. A null response or null
                    // jsonObject gives a null id, and both cases end in the error branch.
                    val request = GraphRequest.newMeRequest(result.accessToken, { _, response: GraphResponse? ->
                        Timber.v("Facebook response: $response")
                        val id = response?.jsonObject?.optString("id")
                        val name = response?.jsonObject?.optString("name")
                        val email = response?.jsonObject?.optString("email")

                        // The token comes from the login result, not from the Graph response. It
                        // is captured before the logout below.
                        val token = result.accessToken.token
                        Timber.i("User: $name $email $id")

                        if (!id.isNullOrEmpty()) {
                            listener?.onSuccess(token)
                            // Logs out of the SDK session only after the token has been handed to
                            // the listener.
                            LoginManager.getInstance().logOut()
                        } else {
                            listener?.onError(context?.getString(R.string.android_error_generic_title))
                        }
                    })
                    // Parameters must be attached before executeAsync, or the request runs without
                    // the field selection.
                    val parameters = Bundle()
                    parameters.putString("fields", "id,name,email")
                    request.parameters = parameters
                    request.executeAsync()
                }

                override fun onCancel() {
                    Timber.w("facebook sign in request cancelled")
                    listener?.onError(context?.getString(R.string.android_error_generic_title))
                }

                override fun onError(error: FacebookException) {
                    Timber.e("facebook sign in request error: $error")
                    // Logs out before reporting, clearing the SDK's login state ahead of any
                    // retry.
                    restartFacebookConnection()
                    listener?.onError(error.getMessage(context))
                }
            })
    }

    private fun createFacebookTokenTracker() {
        accessTokenTracker = FacebookTracker()
    }

    /**
     * Before the first signIn, callbackManager is null and this call does nothing.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    private fun restartFacebookConnection() {
        LoginManager.getInstance().logOut()
    }
}
