/*
 * Suspending lookup of a lesson graph by hash, returning either an XError or the graph.
 */
package com.pelrera.app.ui.lesson

import com.pelrera.app.arch.Either
import com.pelrera.app.models.LessonGraph
import com.pelrera.app.network.XError

interface LessonGateway {
    suspend fun getLesson(hash: String): Either<XError, LessonGraph>
}
