/*
 * Deletes the user's account after password confirmation. removeAccount shows the loader, calls
 * LoginGateway in a coroutine, and then either fires redirectToIntroScreen or posts a localized
 * error string to showMessage. The Context is kept only to turn gateway errors into text.
 */
package com.pelrera.app.ui.settings.viewmodel

import android.content.Context
import com.pelrera.app.arch.Either
import com.pelrera.app.arch.SingleLiveEvent
import com.pelrera.app.ui.common.BaseViewModel
import com.pelrera.app.ui.login.datasources.LoginGateway
import kotlinx.coroutines.launch
import timber.log.Timber

class SettingsViewModel(
    private val context: Context,
    private val loginGateway: LoginGateway
) : BaseViewModel() {
    val showMessage = SingleLiveEvent<String>()
    val redirectToIntroScreen = SingleLiveEvent<Unit>()

    fun removeAccount(password: String) = launch {
        showLoader.value = true
        when (val response = loginGateway.removeAccount(password)) {
            is Either.Value -> {
                showLoader.value = false
                // The loader is cleared before the redirect fires, so the screen is not left
                // loading as navigation begins.
                redirectToIntroScreen.call(Unit)
            }
            is Either.Error -> {
                Timber.e(response.error, "Fail -> Remove account")
                // The XError's message is localized through the context.
                showMessage.value = response.error.getMessage(context)
                showLoader.value = false
            }
        }
    }
}
