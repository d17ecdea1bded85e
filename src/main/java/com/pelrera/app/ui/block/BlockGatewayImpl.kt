/*
 * Fetches lesson block data from the API and turns each response into a domain model wrapped in an
 * Either. Every method moves to the IO dispatcher, passes one ApiService call through
 * ResponseProcessor.run, casts the result to the DTO type it expects and returns that DTO's model
 * field as Either.Value. An exception thrown inside the try, including a failed cast, is logged
 * with Timber and returned as Either.Error holding an XError. The class keeps no mutable state of
 * its own, so its methods have no required call order.
 */
package com.pelrera.app.ui.block

import com.pelrera.app.arch.Either
import com.pelrera.app.dto.BaseDto
import com.pelrera.app.dto.BlockConfigurationDto
import com.pelrera.app.dto.HelpTheoryBlockDto
import com.pelrera.app.dto.PracticeCardDto
import com.pelrera.app.dto.TheoryDialogCardDto
import com.pelrera.app.dto.TheoryGrammarCardDto
import com.pelrera.app.dto.TheoryPhoneticCardDto
import com.pelrera.app.dto.TheoryVocabularyCardDto
import com.pelrera.app.enums.LessonBlockTypeEnum
import com.pelrera.app.models.BlockConfiguration
import com.pelrera.app.models.HelpTheoryBlock
import com.pelrera.app.models.PracticeCard
import com.pelrera.app.models.TheoryDialogCard
import com.pelrera.app.models.TheoryGrammarCard
import com.pelrera.app.models.TheoryPhoneticCard
import com.pelrera.app.models.TheoryVocabularyCard
import com.pelrera.app.network.ApiService
import com.pelrera.app.network.ResponseProcessor
import com.pelrera.app.network.XError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class BlockGatewayImpl(val apiService: ApiService, private val responseProcessor: ResponseProcessor) :
    BlockGateway {
    override suspend fun getBlockConfiguration(hash: String): Either<XError, BlockConfiguration> {
        // withContext suspends the caller while the network work runs on the IO dispatcher, then
        // resumes it with the Either built inside the block.
        return withContext(Dispatchers.IO) {
            try {
                // If the processed response is not a BlockConfigurationDto, the cast throws
                // ClassCastException, which the catch below turns into an Either.Error just like a
                // network failure.
                val dto = responseProcessor.run { apiService.getBlock(hash) } as BlockConfigurationDto
                return@withContext Either.Value(dto.blockConfiguration)
            } catch (e: Exception) {
                // The tag names the method, so log lines from the near-identical methods in this
                // class can be told apart.
                Timber.e(e, "getBlockConfiguration()")
                // Wrapping the exception in XError gives callers one error type whether the API
                // call, the response processing or the cast failed.
                return@withContext Either.Error(XError(e))
            }
        }
    }

    override suspend fun getTheoryVocabularyCard(hash: String): Either<XError, TheoryVocabularyCard> {
        return withContext(Dispatchers.IO) {
            try {
                // The second argument is the block type's value from LessonBlockTypeEnum, and the
                // grammar, phonetic and dialog methods below differ from this one only in that
                // enum entry, the endpoint and the DTO class they cast to.
                val dto = responseProcessor.run { apiService.getTheoryVocabularyCard(hash, LessonBlockTypeEnum.Vocabulary.value) } as TheoryVocabularyCardDto
                return@withContext Either.Value(dto.theoryCard)
            } catch (e: Exception) {
                Timber.e(e, "getTheoryVocabularyCard()")
                return@withContext Either.Error(XError(e))
            }
        }
    }

    override suspend fun getTheoryGrammarCard(hash: String): Either<XError, TheoryGrammarCard> {
        return withContext(Dispatchers.IO) {
            try {
                val dto = responseProcessor.run { apiService.getTheoryGrammarCard(hash, LessonBlockTypeEnum.Grammar.value) } as TheoryGrammarCardDto
                return@withContext Either.Value(dto.theoryCard)
            } catch (e: Exception) {
                Timber.e(e, "getTheoryGrammarCard()")
                return@withContext Either.Error(XError(e))
            }
        }
    }

    override suspend fun getTheoryPhoneticCard(hash: String): Either<XError, TheoryPhoneticCard> {
        return withContext(Dispatchers.IO) {
            try {
                val dto = responseProcessor.run { apiService.getTheoryPhoneticCard(hash, LessonBlockTypeEnum.Phonetics.value) } as TheoryPhoneticCardDto
                return@withContext Either.Value(dto.theoryCard)
            } catch (e: Exception) {
                Timber.e(e, "getTheoryPhoneticCard()")
                return@withContext Either.Error(XError(e))
            }
        }
    }

    override suspend fun getTheoryDialogCard(hash: String): Either<XError, TheoryDialogCard> {
        return withContext(Dispatchers.IO) {
            try {
                val dto = responseProcessor.run { apiService.getTheoryDialogCard(hash, LessonBlockTypeEnum.Dialog.value) } as TheoryDialogCardDto
                return@withContext Either.Value(dto.theoryCard)
            } catch (e: Exception) {
                Timber.e(e, "getTheoryDialogCard()")
                return@withContext Either.Error(XError(e))
            }
        }
    }

    override suspend fun getPracticeCard(hash: String): Either<XError, PracticeCard> {
        return withContext(Dispatchers.IO) {
            try {
                // Unlike the theory card calls, the practice card request takes only the hash,
                // with no block type value.
                val dto = responseProcessor.run { apiService.getPracticeCard(hash) } as PracticeCardDto
                return@withContext Either.Value(dto.practiceCard)
            } catch (e: Exception) {
                Timber.e(e, "getPracticeCard()")
                return@withContext Either.Error(XError(e))
            }
        }
    }

    override suspend fun setBlockDone(hash: String): Either<XError, Unit> {
        return withContext(Dispatchers.IO) {
            try {
                // The returned DTO is discarded, and the cast only checks that a BaseDto came back
                // before success is reported as Unit.
                responseProcessor.run { apiService.setTheoryBlockDone(hash) } as BaseDto
                return@withContext Either.Value(Unit)
            } catch (e: Exception) {
                Timber.e(e, "setBlockDone()")
                return@withContext Either.Error(XError(e))
            }
        }
    }

    override suspend fun getHelpTheoryBlock(hash: String): Either<XError, HelpTheoryBlock> {
        return withContext(Dispatchers.IO) {
            try {
                // A response of any other type fails the cast here and comes back as Either.Error
                // instead of a HelpTheoryBlock.
                val dto = responseProcessor.run { apiService.getHelpTheoryBlock(hash) } as HelpTheoryBlockDto
                return@withContext Either.Value(dto.helpTheoryBlock)
            } catch (e: Exception) {
                Timber.e(e, "getHelpTheoryBlock()")
                return@withContext Either.Error(XError(e))
            }
        }
    }
}
