/*
 * Declares the suspending network calls of a practice session, each keyed by a hash and returning
 * either an XError or the decoded result.
 */
package com.pelrera.app.ui.practice

import com.pelrera.app.arch.Either
import com.pelrera.app.models.LinguAnswer
import com.pelrera.app.models.PracticeCard
import com.pelrera.app.models.PracticeRoundDone
import com.pelrera.app.models.PracticeWall
import com.pelrera.app.network.XError

interface PracticeGateway {

    suspend fun getPracticeWall(hash: String): Either<XError, PracticeWall>

    /**
     * The answer travels as a single String, so callers must encode the user's choice as text
     * first.
     */
    suspend fun postPracticeCardAnswer(hash: String, answer: String): Either<XError, LinguAnswer>

    suspend fun getNextPracticeCard(hash: String): Either<XError, PracticeCard>

    suspend fun setPracticeRoundDone(hash: String): Either<XError, PracticeRoundDone>
}
