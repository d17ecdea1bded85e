/*
 * Sends suggestions on the IO dispatcher and turns any thrown exception into an Either.Error
 * holding an XError. Callers therefore get a result value instead of an exception.
 */
package com.pelrera.app.ui.settings

import com.pelrera.app.arch.Either
import com.pelrera.app.network.ApiService
import com.pelrera.app.network.ResponseProcessor
import com.pelrera.app.network.XError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class SettingsGatewayImpl(
        internal val apiService: ApiService,
        private val responseProcessor: ResponseProcessor
) : SettingsGateway {
    override suspend fun sendSuggestions(suggestions: String): Either<XError, Unit> {
        return withContext(Dispatchers.IO) {
            try {
                // The request runs with responseProcessor as receiver, and its result is
                // discarded, so success only means nothing was thrown.
                responseProcessor.run {
                    apiService.sendSuggestions(suggestions)
                }
                return@withContext Either.Value(Unit)
            } catch (e: Exception) {
                // The exception is logged before being wrapped, so its stack trace is kept in the
                // log.
                Timber.e(e, "sendSuggestions()")
                return@withContext Either.Error(XError(e))
            }
        }
    }
}
