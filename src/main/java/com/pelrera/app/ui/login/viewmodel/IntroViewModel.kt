/*
 * Drives social sign-in from the intro screen. A launch method turns the loader on and hands a
 * listener to the Facebook or Google helper. When the helper delivers a token, the listener
 * forwards it to the matching LoginGateway call inside a coroutine. Success publishes the User on
 * processSuccessfulLogin. Any failure, from the helper or the gateway, hides the loader and posts
 * a message on showErrorSnack.
 */
package com.pelrera.app.ui.login.viewmodel

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.pelrera.app.arch.Either
import com.pelrera.app.arch.SingleLiveEvent
import com.pelrera.app.helpers.FacebookAuth
import com.pelrera.app.helpers.FacebookListener
import com.pelrera.app.helpers.GoogleAuth
import com.pelrera.app.helpers.GoogleListener
import com.pelrera.app.models.User
import com.pelrera.app.ui.common.BaseViewModel
import com.pelrera.app.ui.login.datasources.LoginGateway
import kotlinx.coroutines.launch
import timber.log.Timber

class IntroViewModel(
    private val context: Context,
    private val loginGateway: LoginGateway
) : BaseViewModel() {


    val showErrorSnack = SingleLiveEvent<String>()
    val processSuccessfulLogin = SingleLiveEvent<User>()


    fun launchFacebookApi(activity: AppCompatActivity) {

        // The loader is set before the helper runs. A helper error clears it in onError. A token
        // clears it only after the gateway answers, in loginFacebook or loginGoogle.
        showLoader.value = true

        val fbListener = object : FacebookListener {

            override fun onSuccess(token: String) {
                loginFacebook(token)
            }

            // message is nullable here, so the snack event can receive null.
            override fun onError(message: String?) {
                Timber.e("Fail -> Get facebook token: $message")
                showLoader.value = false
                showErrorSnack.value = message
            }
        }

        FacebookAuth.signIn(activity, fbListener)
    }

    /**
     * launch is the coroutine builder BaseViewModel provides as a scope. On failure, the stored
     * Context turns the XError into display text.
     */
    private fun loginFacebook(token: String) = launch {

        val result = loginGateway.loginFacebook(token)

        when (result) {

            is Either.Value -> {
                processSuccessfulLogin.value = result.value
                showLoader.value = false
            }

            is Either.Error -> {
                Timber.e(result.error,"Fail -> Sign with facebook")
                showLoader.value = false
                showErrorSnack.value = result.error.getMessage(context)
            }
        }
    }

    fun launchGoogleApi(activity: AppCompatActivity) {

        showLoader.value = true

        val googleListener = object : GoogleListener {

            override fun onSuccess(account: GoogleSignInAccount) {
                // The ID token is forced non-null, so an account without one throws here and never
                // reaches loginGoogle.
                val token = account.idToken!!
                loginGoogle(token)
            }

            override fun onError(message: String) {
                Timber.e("Fail -> Get google token: $message")
                showLoader.value = false
                showErrorSnack.value = message
            }
        }

        GoogleAuth.signIn(activity, googleListener)
    }


    /**
     * Follows the same steps as loginFacebook but calls the gateway's Google sign-in and logs a
     * different message.
     */
    private fun loginGoogle(token: String) = launch {

        val result = loginGateway.loginGoogle(token)

        when (result) {

            is Either.Value -> {
                processSuccessfulLogin.value = result.value
                showLoader.value = false
            }

            is Either.Error -> {
                Timber.e(result.error,"Fail -> Sign with google")
                showLoader.value = false
                showErrorSnack.value = result.error.getMessage(context)
            }
        }
    }
}
