/*
 * Loads one learning block for the screen: its configuration, theory cards of four kinds and
 * practice cards fetched by hash, and finally marks the block as done. Each request launches a
 * coroutine that shows the loader, asks BlockGateway, and branches on the Either result. Success
 * stores the object in a field and publishes it through LiveData. Failure logs the error and
 * publishes a message on that section's error event. blockHash must be assigned before the
 * configuration or done requests run.
 */
package com.pelrera.app.ui.block

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.pelrera.app.arch.Either
import com.pelrera.app.arch.SingleLiveEvent
import com.pelrera.app.models.Base
import com.pelrera.app.models.BlockConfiguration
import com.pelrera.app.models.PracticeCard
import com.pelrera.app.models.TheoryDialogCard
import com.pelrera.app.models.TheoryGrammarCard
import com.pelrera.app.models.TheoryPhoneticCard
import com.pelrera.app.models.TheoryVocabularyCard
import com.pelrera.app.ui.common.BaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The context is used only to turn gateway errors into display strings through getMessage.
 */
class BlockViewModel(
    private val context: Context,
    private val blockGateway: BlockGateway
) : BaseViewModel() {

    /**
     * Identifies the block for requestBlockConfiguration and requestBlockDone; being lateinit,
     * reading it unset throws UninitializedPropertyAccessException inside the launched coroutine.
     */
    lateinit var blockHash: String
    /**
     * Stays null until requestBlockConfiguration succeeds; a failed request keeps the previous
     * value.
     */
    var blockConfiguration: BlockConfiguration? = null
    /**
     * Last loaded theory card; a successful practice load sets it to null, just as each successful
     * theory load sets practiceCard to null.
     */
    var theoryCard: Base? = null
    var practiceCard: PracticeCard? = null

    // Block configuration  \\

    val blockConfigurationData = MutableLiveData<BlockConfiguration>()
    val showBlockErrorMessage = SingleLiveEvent<String>()

    /**
     * Returns the Job so a caller can wait on or cancel the request.
     */
    fun requestBlockConfiguration(): Job =
        launch {
            showLoader.value = true

            // Both branches end with showLoader set to false, so the loader is hidden after either
            // outcome.
            when (val dataResult = blockGateway.getBlockConfiguration(blockHash)) {
                is Either.Value -> {
                    // The field is set before the LiveData because setting LiveData.value notifies
                    // active observers at once, and they can then already read
                    // blockConfigurationValue.
                    blockConfiguration = dataResult.value
                    blockConfigurationData.value = dataResult.value

                    showLoader.value = false
                }

                is Either.Error -> {
                    Timber.e(dataResult.error, "Fail -> Get block configuration")
                    // getMessage uses the held context to build the text shown to the user.
                    showBlockErrorMessage.value = dataResult.error.getMessage(context)

                    showLoader.value = false
                }
            }
        }

    /**
     * Non-null view of blockConfiguration; reading it before a successful
     * requestBlockConfiguration throws NullPointerException from the !! operator.
     */
    val blockConfigurationValue get() = blockConfiguration!!

    // Theory card  \\

    val theoryCardData = MutableLiveData<Base>()
    val showTheoryCardErrorMessage = SingleLiveEvent<String>()

    /**
     * Same flow as requestBlockConfiguration, keyed by the given card hash instead of blockHash; a
     * failure leaves theoryCard, practiceCard and theoryCardData unchanged.
     */
    fun requestTheoryVocabularyCard(hash: String): Job =
        launch {
            showLoader.value = true

            when (val dataResult = blockGateway.getTheoryVocabularyCard(hash)) {
                is Either.Value -> {
                    theoryCard = dataResult.value
                    // Setting practiceCard to null marks the theory card as the current one, while
                    // practiceCardData keeps its last value.
                    practiceCard = null
                    // Observers receive the card as Base and tell the kind apart with the
                    // isTheoryCard checks below.
                    theoryCardData.value = dataResult.value as TheoryVocabularyCard

                    showLoader.value = false
                }

                is Either.Error -> {
                    Timber.e(dataResult.error, "Fail -> Get theory card")
                    showTheoryCardErrorMessage.value = dataResult.error.getMessage(context)

                    showLoader.value = false
                }
            }
        }

    /**
     * Grammar variant of requestTheoryVocabularyCard; only the gateway call and the cast type
     * differ.
     */
    fun requestTheoryGrammarCard(hash: String): Job =
        launch {
            showLoader.value = true

            when (val dataResult = blockGateway.getTheoryGrammarCard(hash)) {
                is Either.Value -> {
                    theoryCard = dataResult.value
                    practiceCard = null
                    theoryCardData.value = dataResult.value as TheoryGrammarCard

                    showLoader.value = false
                }

                is Either.Error -> {
                    Timber.e(dataResult.error, "Fail -> Get theory card")
                    showTheoryCardErrorMessage.value = dataResult.error.getMessage(context)

                    showLoader.value = false
                }
            }
        }

    /**
     * Phonetic variant of the same theory flow.
     */
    fun requestTheoryPhoneticCard(hash: String): Job =
        launch {
            showLoader.value = true

            when (val dataResult = blockGateway.getTheoryPhoneticCard(hash)) {
                is Either.Value -> {
                    theoryCard = dataResult.value
                    practiceCard = null
                    theoryCardData.value = dataResult.value as TheoryPhoneticCard

                    showLoader.value = false
                }

                is Either.Error -> {
                    Timber.e(dataResult.error, "Fail -> Get theory card")
                    showTheoryCardErrorMessage.value = dataResult.error.getMessage(context)

                    showLoader.value = false
                }
            }
        }

    /**
     * Dialog variant of the same theory flow.
     */
    fun requestTheoryDialogCard(hash: String): Job =
        launch {
            showLoader.value = true

            when (val dataResult = blockGateway.getTheoryDialogCard(hash)) {
                is Either.Value -> {
                    theoryCard = dataResult.value
                    practiceCard = null
                    theoryCardData.value = dataResult.value as TheoryDialogCard

                    showLoader.value = false
                }

                is Either.Error -> {
                    Timber.e(dataResult.error, "Fail -> Get theory card")
                    showTheoryCardErrorMessage.value = dataResult.error.getMessage(context)

                    showLoader.value = false
                }
            }
        }

    /**
     * Reads the LiveData, not the theoryCard field, and is null until the first theory card loads.
     */
    fun getTheoryCardValue() = theoryCardData.value

    /**
     * An is-test on null is false, so before any theory card loads all four checks return false.
     */
    fun isTheoryCardVocabulary() = theoryCardData.value is TheoryVocabularyCard

    fun isTheoryCardGrammar() = theoryCardData.value is TheoryGrammarCard

    fun isTheoryCardPhonetics() = theoryCardData.value is TheoryPhoneticCard

    fun isTheoryCardDialog() = theoryCardData.value is TheoryDialogCard

    // Practice card \\

    val practiceCardData = MutableLiveData<PracticeCard>()
    val showPracticeCardErrorMessage = SingleLiveEvent<String>()

    /**
     * On failure, the earlier card fields and LiveData values stay as they were.
     */
    fun requestPracticeCard(hash: String): Job =
        launch {
            showLoader.value = true

            when (val dataResult = blockGateway.getPracticeCard(hash)) {
                is Either.Value -> {
                    // This mirrors the theory loaders, so only the practice card stays set.
                    // theoryCardData is not cleared here, so the isTheoryCard checks above still
                    // report the last theory card loaded.
                    theoryCard = null
                    practiceCard = dataResult.value
                    practiceCardData.value = dataResult.value

                    showLoader.value = false
                }

                is Either.Error -> {
                    Timber.e(dataResult.error, "Fail -> Get practice card")
                    showPracticeCardErrorMessage.value = dataResult.error.getMessage(context)

                    showLoader.value = false
                }
            }
        }

    // Block done \\

    val blockDoneData = SingleLiveEvent<Unit>()
    val showBlockDoneErrorMessage = SingleLiveEvent<String>()

    /**
     * Only success matters here; the value carried in the success result is not read.
     */
    fun requestBlockDone(): Job =
        launch {
            showLoader.value = true

            when (val dataResult = blockGateway.setBlockDone(blockHash)) {
                is Either.Value -> {
                    // The event carries Unit, so observers react to the signal alone.
                    blockDoneData.call(Unit)

                    showLoader.value = false
                }

                is Either.Error -> {
                    Timber.e(dataResult.error, "Fail -> Set theory block done")
                    showBlockDoneErrorMessage.value = dataResult.error.getMessage(context)

                    showLoader.value = false
                }
            }
        }
}
