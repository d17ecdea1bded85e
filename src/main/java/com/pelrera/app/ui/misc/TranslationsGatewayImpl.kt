/*
 * Fetches a translation from the API and returns the DTO's text as a value. Each caught Exception
 * is logged and wrapped in an XError, so callers get an Either instead of a thrown Exception.
 */
package com.pelrera.app.ui.misc

import com.pelrera.app.arch.Either
import com.pelrera.app.network.ApiService
import com.pelrera.app.network.ResponseProcessor
import com.pelrera.app.network.XError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class TranslationsGatewayImpl(internal val apiService: ApiService,
                              private val responseProcessor: ResponseProcessor
                              ):TranslationsGateway {

    override suspend fun getTranslation(languageId: Int, text: String): Either<XError, String> {

        // Switching to Dispatchers.IO keeps the network call off the caller's thread, and the try
        // expression's result is what withContext returns.
        return withContext(Dispatchers.IO) {

            return@withContext try {

                val translationsDto =

                    responseProcessor.run {

                        apiService.getTranslation(languageId,text)

                    }
                Either.Value<String>(translationsDto.text)

            } catch (e: Exception) {

                Timber.e(e, "getTranslation()")

                Either.Error(XError(e))

            }

        }

    }

}
