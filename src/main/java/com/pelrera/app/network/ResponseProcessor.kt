/*
 * Runs a request and checks the returned DTO: any code of 400 or above, or a session marked
 * deprecated, sends a local broadcast and throws. Only responses that pass both checks have their
 * session stored in SessionManager.
 */
package com.pelrera.app.network

import android.content.Context

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.pelrera.app.dto.BaseDto
import com.pelrera.app.managers.SessionManager
import com.pelrera.app.receivers.DeprecationReceiver
import com.pelrera.app.receivers.UnauthorizedReceiver

class ResponseProcessor (
    private val context: Context,
    private val sessionManager: SessionManager
) {
    /**
     * The order matters: a rejected or deprecated response throws before saveSession, so its
     * session never replaces the stored one.
     */
    suspend fun<T : BaseDto> run(request: suspend () -> T) : T {
        val response = request()
        checkErrorHttpCode(response)
        checkDeprecation(response)
        saveSession(response)
        return response
    }

    private fun<T : BaseDto> checkErrorHttpCode(response: T) {
        if (response.code >= 400) {
            val intent = UnauthorizedReceiver.getStartIntent()
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            throw IllegalStateException("Unauthorized user")
        }
    }

    private fun<T : BaseDto> checkDeprecation(response: T) {
        if (response.session?.isDeprecated == true) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(DeprecationReceiver.getStartIntent())
            throw IllegalStateException("Deprecated app")
        }
    }

    private fun<T : BaseDto> saveSession(response: T) {
        sessionManager.saveSession(response.session)
    }
}
