/*
 * Fetches a lesson on the IO dispatcher by passing the ApiService call to ResponseProcessor.run,
 * then wraps the response's lessonGraph in Either.Value. Any Exception raised along the way is
 * logged through Timber and returned as Either.Error wrapping an XError, rather than being thrown
 * to the caller.
 */
package com.pelrera.app.ui.lesson

import com.pelrera.app.arch.Either
import com.pelrera.app.models.LessonGraph
import com.pelrera.app.network.ApiService
import com.pelrera.app.network.ResponseProcessor
import com.pelrera.app.network.XError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class LessonGatewayImpl constructor(
    private val apiService: ApiService,
    private val responseProcessor: ResponseProcessor,
) : LessonGateway {

    override suspend fun getLesson(hash: String): Either<XError, LessonGraph> {
        return withContext(Dispatchers.IO) {
            try {
                responseProcessor.run { apiService.getLesson(hash) }.let {
                    Either.Value(it.lessonGraph)
                }
            } catch (e: Exception) {
                Timber.e(e, "getLesson()")
                Either.Error(XError(e))
            }
        }
    }

}
