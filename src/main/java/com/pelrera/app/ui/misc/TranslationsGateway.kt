/*
 * Contract to fetch a translated string for a language id, or an error.
 */
package com.pelrera.app.ui.misc

import com.pelrera.app.arch.Either
import com.pelrera.app.network.XError

interface TranslationsGateway {
    suspend fun getTranslation(languageId: Int, text: String): Either<XError, String>
}
