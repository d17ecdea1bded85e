/*
 * Loads a checkpoint's configuration, loads its cards one index at a time, and sends answers for
 * grading, each through the API service on the IO dispatcher. Each call unwraps its response DTO
 * into the model and returns it as Either.Value, while any exception is logged with Timber and
 * returned as Either.Error wrapping XError, so callers branch on the result instead of catching.
 */
package com.pelrera.app.ui.checkpoint

import com.pelrera.app.arch.Either
import com.pelrera.app.models.CheckpointConfiguration
import com.pelrera.app.models.CheckpointResult
import com.pelrera.app.models.PracticeCard
import com.pelrera.app.network.ApiService
import com.pelrera.app.network.ResponseProcessor
import com.pelrera.app.network.XError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class CheckpointGatewayImpl(val apiService: ApiService, private val responseProcessor: ResponseProcessor) : CheckpointGateway {
    override suspend fun getCheckpointConfiguration(hash: String): Either<XError, CheckpointConfiguration> = withContext(Dispatchers.IO) {
        try {
            // The API call runs inside responseProcessor.run, and only the DTO's
            // checkpointConfiguration field is returned.
            val checkpointConfigurationDto = responseProcessor.run { apiService.getCheckpointConfiguration(hash) }
            Either.Value(checkpointConfigurationDto.checkpointConfiguration)
        } catch (ex: Exception) {
            Timber.e(ex, "getCheckpointConfiguration()")
            Either.Error(XError(ex))
        }
    }

    /**
     * currentCardIndex is passed unchanged with the hash, so the caller decides which card of the
     * checkpoint is requested.
     */
    override suspend fun getCheckpointCard(hash: String, currentCardIndex: Int): Either<XError, PracticeCard> = withContext(Dispatchers.IO) {
        try {
            val practiceCardDto = responseProcessor.run { apiService.getCheckpointCard(hash, currentCardIndex) }
            Either.Value(practiceCardDto.practiceCard)
        } catch (ex: Exception) {
            Timber.e(ex, "getCheckpointCard()")
            Either.Error(XError(ex))
        }
    }

    /**
     * answerChunk is sent as a single string, and the grade is read from the result DTO's
     * checkpointResult field.
     */
    override suspend fun gradeCheckpoint(hash: String, answerChunk: String): Either<XError, CheckpointResult> = withContext(Dispatchers.IO) {
        try {
            val checkpointResultDto = responseProcessor.run { apiService.gradeCheckpoint(hash, answerChunk) }
            Either.Value(checkpointResultDto.checkpointResult)
        } catch (ex: Exception) {
            Timber.e(ex, "gradeCheckpoint()")
            Either.Error(XError(ex))
        }
    }
}
