/*
 * Drives registration. signUp shows the loader, sends the name, email and password to the login
 * gateway and hides the loader. It then emits either the returned response object or an error
 * message as a one-shot event.
 */
package com.pelrera.app.ui.login.viewmodel

import android.content.Context

import com.pelrera.app.arch.Either
import com.pelrera.app.arch.SingleLiveEvent
import com.pelrera.app.dto.BaseDto
import com.pelrera.app.ui.common.BaseViewModel
import com.pelrera.app.ui.login.datasources.LoginGateway

import kotlinx.coroutines.launch

import timber.log.Timber

class SignUpViewModel(
    private val context: Context,
    private val loginGateway: LoginGateway
) : BaseViewModel() {

    val showSuccessfulSignUp = SingleLiveEvent<BaseDto>()
    val showFailedSignUp = SingleLiveEvent<String>()

    fun signUp(fullName: String, email: String, password: String) = launch {

        showLoader.value = true

        when (val registerResult = loginGateway.registration(fullName, email, password)) {

            is Either.Value -> {

                showLoader.value = false

                // The whole gateway response is forwarded, so observers decide from it what
                // success means.
                showSuccessfulSignUp.value = registerResult.value

            }
            is Either.Error -> {

                Timber.e(registerResult.error, "Fail -> Perform registration")

                // The loader is cleared in both branches before the outcome event is set.
                showLoader.value = false

                showFailedSignUp.value = registerResult.error.getMessage(context)

            }
        }

    }


}
