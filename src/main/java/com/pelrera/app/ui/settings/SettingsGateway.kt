package com.pelrera.app.ui.settings

import com.pelrera.app.arch.Either
import com.pelrera.app.network.XError

/**
 * Contract for sending user suggestions, returning either an XError or Unit.
 */
interface SettingsGateway {

    suspend fun sendSuggestions(suggestions: String): Either<XError, Unit>


}
