/*
 * Runs the checkpoint flow in three gateway calls, all keyed by the same hash: load the
 * configuration, fetch a card by index, and grade an answer. Each call shows the shared loader,
 * then on success stores the result in a plain field for the synchronous getters and in LiveData
 * for observers. On failure it logs the error and posts a message to the matching error event.
 * Passing only counts when a passing score arrives for a checkpoint that the loaded configuration
 * does not already mark as passed.
 */
package com.pelrera.app.ui.checkpoint

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.pelrera.app.arch.Either
import com.pelrera.app.arch.SingleLiveEvent
import com.pelrera.app.enums.hasPassed
import com.pelrera.app.models.CheckpointConfiguration
import com.pelrera.app.models.CheckpointResult
import com.pelrera.app.models.PracticeCard
import com.pelrera.app.ui.common.BaseViewModel

import kotlinx.coroutines.launch

import timber.log.Timber

class CheckpointViewModel(
    private val context: Context,
    private val checkpointGateway: CheckpointGateway
) : BaseViewModel() {
    /**
     * lateinit, so it must be assigned before any request is launched, or reading it throws.
     */
    lateinit var hash: String
    var lessonNumber: Int = 0
    var checkpointConfiguration: CheckpointConfiguration? = null
    var practiceCard: PracticeCard? = null
    var checkpointResult: CheckpointResult? = null
    lateinit var title: String

    //region checkpoint configuration
    val configurationData = MutableLiveData<CheckpointConfiguration>()
    val showConfigurationErrorMessage = SingleLiveEvent<String>()

    fun requestCheckpointConfiguration() = launch {
        showLoader.value = true
        // The loader is cleared in both branches, so a failed request does not leave it showing.
        when (val either = checkpointGateway.getCheckpointConfiguration(hash)) {
            is Either.Value -> {
                checkpointConfiguration = either.value
                configurationData.value = either.value
                showLoader.value = false
            }
            is Either.Error -> {
                Timber.e(either.error, "Fail -> Get checkpoint configuration")
                // The error text comes from the error itself, using the context given to the
                // constructor.
                showConfigurationErrorMessage.value = either.error.getMessage(context)
                showLoader.value = false
            }
        }
    }

    fun getConfiguration(): CheckpointConfiguration? = checkpointConfiguration
    /**
     * Throws a NullPointerException if called before a configuration load succeeds.
     */
    fun getConfigurationValue(): CheckpointConfiguration = checkpointConfiguration!!
    //endregion

    //region checkpoint card
    val practiceCardData = MutableLiveData<PracticeCard>()
    val showPracticeCardErrorMessage = SingleLiveEvent<String>()

    fun requestCheckpointCard(currentCardIndex: Int) = launch {
        showLoader.value = true
        // currentCardIndex goes to the gateway unchanged, so the caller keeps track of the
        // position.
        when (val either = checkpointGateway.getCheckpointCard(hash, currentCardIndex)) {
            is Either.Value -> {
                practiceCard = either.value
                practiceCardData.value = either.value
                showLoader.value = false
            }
            is Either.Error -> {
                Timber.e(either.error, "Fail -> Get next checkpoint card")
                showPracticeCardErrorMessage.value = either.error.getMessage(context)
                showLoader.value = false
            }
        }
    }

    /**
     * Throws if no card has loaded yet.
     */
    fun getPracticeCardValue(): PracticeCard = practiceCard!!
    //endregion

    //region checkpoint grade
    val resultData = MutableLiveData<CheckpointResult>()
    val showResultErrorMessage = SingleLiveEvent<String>()

    fun gradeCheckpoint(answerChunk: String) = launch {
        showLoader.value = true
        when (val either = checkpointGateway.gradeCheckpoint(hash, answerChunk)) {
            is Either.Value -> {
                checkpointResult = either.value
                resultData.value = either.value
                showLoader.value = false
            }
            is Either.Error -> {
                Timber.e(either.error, "Fail -> Grade checkpoint")
                showResultErrorMessage.value = either.error.getMessage(context)
                showLoader.value = false
            }
        }
    }

    fun getResult(): CheckpointResult? = checkpointResult
    /**
     * Throws if grading has not yet succeeded.
     */
    fun getResultValue(): CheckpointResult = checkpointResult!!
    //endregion

    fun hasPassedCheckpoint() =
        resultData.value != null && resultData.value!!.score.hasPassed() && !configurationData.value!!.isPassed

    /**
     * Returns the score only when it passes, so a failing score or no result at all gives 0.
     */
    fun getScore(): Int {
        return if (resultData.value != null && resultData.value!!.score.hasPassed()) resultData.value!!.score else 0
    }
}
