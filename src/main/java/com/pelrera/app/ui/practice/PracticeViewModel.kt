/*
 * Loads a practice session's wall, its next card and the round-completion result through
 * PracticeGateway, keyed by practiceHash. Each request method shows the loader, awaits the
 * gateway's Either result, and on success keeps the value in a private field and publishes it to
 * its LiveData. On failure it logs the error and emits a one-shot message event instead. Setting
 * practiceHash is required before any request. Round count and learnt concepts are held only for
 * the caller to read and write.
 */
package com.pelrera.app.ui.practice

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.pelrera.app.arch.Either
import com.pelrera.app.arch.SingleLiveEvent
import com.pelrera.app.models.PracticeCard
import com.pelrera.app.models.PracticeRoundDone
import com.pelrera.app.models.PracticeWall
import com.pelrera.app.network.XError
import com.pelrera.app.ui.common.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class PracticeViewModel(private val context: Context, private val practiceGateway: PracticeGateway) :
    BaseViewModel() {

    /**
     * Copies of the last successful responses, which the getters can return after an observer has
     * already consumed the LiveData; the setters can overwrite them.
     */
    private var practiceWall: PracticeWall? = null
    private var practiceCard: PracticeCard? = null
    private var roundDone: PracticeRoundDone? = null
    private var completedRounds: Int = 0
    private var learntConcepts: ArrayList<String> = arrayListOf()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so each
     * request* call needs it set first.
     */
    lateinit var practiceHash: String

    val practiceWallData = MutableLiveData<PracticeWall>()
    /**
     * Errors go through SingleLiveEvent, while data goes through MutableLiveData.
     */
    val showBlockErrorMessage = SingleLiveEvent<String>()
    val practiceCardData = MutableLiveData<PracticeCard>()
    val showCardErrorMessage = SingleLiveEvent<String>()
    val practiceRoundDone = MutableLiveData<PracticeRoundDone>()
    val showRoundDoneErrorMessage = SingleLiveEvent<String>()

    fun getPracticeWall(): PracticeWall? {
        return practiceWall
    }

    fun setPracticeWall(practiceWall: PracticeWall?) {
        this.practiceWall = practiceWall
    }

    fun getPracticeCard(): PracticeCard? {
        return practiceCard
    }

    fun setPracticeCard(practiceCard: PracticeCard?) {
        this.practiceCard = practiceCard
    }

    fun getRoundDone(): PracticeRoundDone? {
        return roundDone
    }

    fun setRoundDone(roundDone: PracticeRoundDone?) {
        this.roundDone = roundDone
    }

    fun getCompletedRounds(): Int {
        return completedRounds
    }

    fun setCompletedRounds(completedRounds: Int) {
        this.completedRounds = completedRounds
    }

    /**
     * Returns the stored list itself, so changes the caller makes affect this view model's state.
     */
    fun getLearntConcepts(): ArrayList<String> {
        return learntConcepts
    }

    fun setLearntConcepts(learntConcepts: ArrayList<String>) {
        this.learntConcepts = learntConcepts
    }

    /**
     * showLoader is reset in both branches, so the loader hides whether the call succeeds or
     * fails.
     */
    fun requestPracticeWall(): Job = launch {
        showLoader.value = true
        val response = practiceGateway.getPracticeWall(practiceHash)
        when (response) {
            is Either.Value -> {
                practiceWall = response.value
                practiceWallData.value = response.value
                showLoader.value = false
            }
            is Either.Error -> {
                Timber.e(response.error, "Fail -> Get practice configuration")
                showBlockErrorMessage.value = response.error.getMessage(context)
                showLoader.value = false
            }
        }
    }

    /**
     * Throws NullPointerException unless a wall was loaded by requestPracticeWall or set through
     * setPracticeWall.
     */
    fun getPracticeWallValue(): PracticeWall {
        return practiceWall!!
    }

    fun requestNextPracticeCard(): Job = launch {
        showLoader.value = true
        val response = practiceGateway.getNextPracticeCard(practiceHash)
        when (response) {
            is Either.Value -> {
                practiceCard = response.value
                practiceCardData.value = response.value
                showLoader.value = false
            }
            is Either.Error -> {
                Timber.e(response.error, "Fail -> Get next practice card")
                showCardErrorMessage.value = response.error.getMessage(context)
                showLoader.value = false
            }
        }
    }

    /**
     * Reports to the gateway that the round is done; completedRounds is not changed here.
     */
    fun requestPracticeRoundDone(): Job = launch {
        showLoader.value = true
        val response = practiceGateway.setPracticeRoundDone(practiceHash)
        when (response) {
            is Either.Value -> {
                roundDone = response.value
                practiceRoundDone.value = response.value
                showLoader.value = false
            }
            is Either.Error -> {
                Timber.e(response.error, "Fail -> Set practice round done")
                showRoundDoneErrorMessage.value = response.error.getMessage(context)
                showLoader.value = false
            }
        }
    }

    fun hasLearntConcepts(): Boolean {
        return learntConcepts.isNotEmpty()
    }

    /**
     * Clears in place, so a list given to setLearntConcepts is emptied as well.
     */
    fun clearLearntConcepts() {
        learntConcepts.clear()
    }
}
