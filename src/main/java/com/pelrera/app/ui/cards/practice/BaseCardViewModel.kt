/*
 * Submits a practice card answer through PracticeGateway in a coroutine and reports the result to
 * observers. The gateway's answer goes to displayAnswer, while a failure is logged and its message
 * is sent to showErrorMessage. showLoader is raised before the call and cleared in both branches.
 */
package com.pelrera.app.ui.cards.practice

import android.content.Context
import com.pelrera.app.arch.Either
import com.pelrera.app.arch.SingleLiveEvent
import com.pelrera.app.models.LinguAnswer
import com.pelrera.app.ui.common.BaseViewModel
import com.pelrera.app.ui.practice.PracticeGateway
import kotlinx.coroutines.launch
import timber.log.Timber

class BaseCardViewModel(private val context: Context, private val practiceGateway: PracticeGateway): BaseViewModel() {

    //region - Mediators -

    // Exposed event
    val displayAnswer = SingleLiveEvent<LinguAnswer>()
    val showErrorMessage = SingleLiveEvent<String>()

    //endregion

    //region - Public Methods -
    fun postPracticeCardAnswer(hash: String, answer: String) = launch {
        showLoader.value = true
        when (val response = practiceGateway.postPracticeCardAnswer(hash, answer)) {
            is Either.Value -> {
                displayAnswer.value = response.value
                showLoader.value = false
            }
            is Either.Error -> {
                Timber.e(response.error, "Fail -> Answer practice card")
                // The held context lets the error be turned into the text that showErrorMessage
                // carries.
                showErrorMessage.value = response.error.getMessage(context)
                showLoader.value = false
            }
        }
    }
    //endregion
}
