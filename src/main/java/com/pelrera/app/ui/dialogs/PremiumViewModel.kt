/*
 * Holds the URL the premium dialogs open and refreshes it from the login gateway. getWebAuth
 * launches a coroutine in the base scope and, on success, replaces the URL with the authenticated
 * template with its placeholders filled in.
 */
package com.pelrera.app.ui.dialogs

import com.pelrera.app.arch.Either
import com.pelrera.app.helpers.Constants
import com.pelrera.app.helpers.Times
import com.pelrera.app.ui.common.BaseViewModel
import com.pelrera.app.ui.login.datasources.LoginGateway
import kotlinx.coroutines.launch
import timber.log.Timber

class PremiumViewModel constructor(
    private val loginGateway: LoginGateway
) : BaseViewModel() {

    /**
     * Stays at the plain subscribe URL until a call succeeds. An error leaves the previous value
     * untouched.
     */
    var webAuthUrl: String = Constants.URL_PREMIUM_SUBSCRIBE

    fun getWebAuth() = launch {
        val either = loginGateway.getWebAuth()
        when (either) {
            is Either.Value -> {
                val data = either.value
                // The date arrives with a seven-digit fraction and offset and is shortened to
                // yyyyMMdd before substitution.
                webAuthUrl = Constants.URL_PREMIUM_AUTHED_SUBSCRIBE
                    .replace("{auth}", data.auth)
                    .replace("{email}", data.email)
                    .replace(
                        "{date}",
                        Times.formatDate(
                            data.date, "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ", "yyyyMMdd"
                        )
                    )
                // The URL carries the auth token and e-mail, so it is not logged
                Timber.d("Web auth URL updated")
            }
            is Either.Error -> {
                Timber.e(either.error, "Fail -> Perform web auth")
            }
        }
    }

}
