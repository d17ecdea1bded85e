/*
 * Declares the three suspending checkpoint calls, configuration, one card by index and grading of
 * the joined answers, each returning either an XError or its model.
 */
package com.pelrera.app.ui.checkpoint

import com.pelrera.app.arch.Either
import com.pelrera.app.models.CheckpointConfiguration
import com.pelrera.app.models.CheckpointResult
import com.pelrera.app.models.PracticeCard
import com.pelrera.app.network.XError

interface CheckpointGateway {
    suspend fun getCheckpointConfiguration(hash: String): Either<XError, CheckpointConfiguration>
    suspend fun getCheckpointCard(hash: String, currentCardIndex: Int): Either<XError, PracticeCard>
    suspend fun gradeCheckpoint(hash: String, answerChunk: String): Either<XError, CheckpointResult>
}
