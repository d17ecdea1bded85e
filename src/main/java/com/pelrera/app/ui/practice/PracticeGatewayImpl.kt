/*
 * Wraps four practice-mode API calls so each one runs on the IO dispatcher and returns an Either
 * instead of throwing. Each method hands its apiService call to responseProcessor.run as a block,
 * takes one field from the returned object and wraps it in Either.Value. Any Exception raised
 * along the way is logged with Timber and returned as Either.Error holding an XError. The methods
 * keep no state of their own beyond the two injected collaborators.
 */
package com.pelrera.app.ui.practice

import com.pelrera.app.arch.Either
import com.pelrera.app.models.LinguAnswer
import com.pelrera.app.models.PracticeCard
import com.pelrera.app.models.PracticeRoundDone
import com.pelrera.app.models.PracticeWall
import com.pelrera.app.network.ApiService
import com.pelrera.app.network.ResponseProcessor
import com.pelrera.app.network.XError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class PracticeGatewayImpl(
    private val apiService: ApiService,
    private val responseProcessor: ResponseProcessor
) : PracticeGateway {

    override suspend fun getPracticeWall(hash: String): Either<XError, PracticeWall> =
        withContext(Dispatchers.IO) {
            try {
                // Any exception thrown by run or by the API call inside it lands in the catch
                // below, so callers never see it thrown.
                val practiceWallDto = responseProcessor.run {
                    apiService.getPracticeWall(hash)
                }
                val practiceWall = practiceWallDto.practiceWall
                Either.Value(value = practiceWall)
            } catch (e: Exception) {
                // The tag names the method so log entries from the four calls can be told apart.
                Timber.e(e, "getPracticeWall()")
                Either.Error(error = XError(throwable = e))
            }
        }

    override suspend fun getNextPracticeCard(hash: String): Either<XError, PracticeCard> =
        withContext(Dispatchers.IO) {
            try {
                val practiceCardDto = responseProcessor.run {
                    apiService.getNextPracticeCard(hash)
                }
                val practiceCard = practiceCardDto.practiceCard
                Either.Value(value = practiceCard)
            } catch (e: Exception) {
                Timber.e(e, "getNextPracticeCard()")
                Either.Error(error = XError(throwable = e))
            }
        }

    /**
     * Unlike the two getters, this sends hash to mark a round done, and returns the
     * practiceRoundDone field of the reply.
     */
    override suspend fun setPracticeRoundDone(hash: String): Either<XError, PracticeRoundDone> =
        withContext(Dispatchers.IO) {
            try {
                val practiceRoundDoneDto = responseProcessor.run {
                    apiService.setPracticeRoundDone(hash)
                }
                val practiceRoundDone = practiceRoundDoneDto.practiceRoundDone
                Either.Value(value = practiceRoundDone)
            } catch (e: Exception) {
                Timber.e(e, "setPracticeRoundDone()")
                Either.Error(error = XError(throwable = e))
            }
        }

    /**
     * The answer string goes to submitPracticeCardAnswer together with hash, and only the
     * linguAnswer field of the reply is returned.
     */
    override suspend fun postPracticeCardAnswer(hash: String, answer: String): Either<XError, LinguAnswer> =
        withContext(Dispatchers.IO) {
            try {
                val linguAnswerDto = responseProcessor.run {
                    apiService.submitPracticeCardAnswer(hash, answer)
                }
                val linguAnswer = linguAnswerDto.linguAnswer
                Either.Value(value = linguAnswer)
            } catch (e: Exception) {
                Timber.e(e, "postPracticeCardAnswer()")
                Either.Error(error = XError(throwable = e))
            }
        }
}
