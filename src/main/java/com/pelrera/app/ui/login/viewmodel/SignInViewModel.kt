/*
 * Drives sign-in. signIn starts a coroutine that shows the loader and calls the login gateway.
 * Once the loader is hidden, it sends exactly one of four one-shot events, which the screen
 * observes to react to the outcome.
 */
package com.pelrera.app.ui.login.viewmodel

import android.content.Context

import com.pelrera.app.arch.Either
import com.pelrera.app.arch.SingleLiveEvent
import com.pelrera.app.managers.SessionManager
import com.pelrera.app.models.User
import com.pelrera.app.ui.common.BaseViewModel
import com.pelrera.app.ui.login.datasources.LoginGateway

import kotlinx.coroutines.launch

import timber.log.Timber

class SignInViewModel(
    private val context: Context,
    private val loginGateway: LoginGateway,
    private val sessionManager: SessionManager
) : BaseViewModel() {

    val showInvalidCredentialsDialog = SingleLiveEvent<Unit>()
    val showEmailNotVerifiedDialog = SingleLiveEvent<Unit>()
    val showSuccessfulSignIn = SingleLiveEvent<User>()
    val showError = SingleLiveEvent<String>()


    fun signIn(email: String, password: String) = launch {

        showLoader.value = true

        when (val loginResult = loginGateway.login(email, password)) {

            is Either.Value -> {

                showLoader.value = false

                when {

                    // Session validity is checked before the returned user. A valid session wins
                    // even when the email is unverified; otherwise the user's verification flag
                    // picks the dialog.
                    sessionManager.isSessionValid() -> showSuccessfulSignIn.value = loginResult.value

                    !loginResult.value.isEmailVerified -> showEmailNotVerifiedDialog.call(Unit)

                    else -> showInvalidCredentialsDialog.call(Unit)
                }

            }

            is Either.Error -> {

                Timber.e(loginResult.error, "Fail -> Perform login")

                showLoader.value = false
                // The context turns the error into text, so observers receive a ready message.
                showError.value = loginResult.error.getMessage(context)
            }
        }

    }


}
