/*
 * Requests a password reset for an email through LoginGateway and shows the loader during the
 * call. Either outcome ends with text for the screen: the gateway's String on success, or the
 * error message resolved with Context on failure.
 */
package com.pelrera.app.ui.login.viewmodel

import android.content.Context
import com.pelrera.app.arch.Either
import com.pelrera.app.arch.SingleLiveEvent
import com.pelrera.app.ui.common.BaseViewModel
import com.pelrera.app.ui.login.datasources.LoginGateway
import kotlinx.coroutines.launch

class PasswordRecoveryViewModel(
    private val context: Context,
    private val loginGateway: LoginGateway
) : BaseViewModel() {

    val showSuccessfulReset = SingleLiveEvent<String>()
    val showFailedReset = SingleLiveEvent<String>()


    fun resetPassword(email: String) = launch {

        showLoader.value = true

        val result = loginGateway.resetPassword(email)

        when (result) {
            is Either.Value -> {
                // In both branches the loader is cleared before the result event fires.
                showLoader.value = false
                showSuccessfulReset.value = result.value
            }
            is Either.Error -> {
                showLoader.value = false
                showFailedReset.value = result.error.getMessage(context)
            }
        }
    }
}
