/*
 * Holds the WallGraph for the diploma screen and changes the language level through
 * LanguageGateway in a launched coroutine. It reports back through showLoader, a one-shot error
 * snackbar event and a one-shot navigation event. The activity must assign wallGraph before
 * requestLevelChange runs, because the property is lateinit.
 */
package com.pelrera.app.ui.wall.diploma

import com.pelrera.app.R
import com.pelrera.app.arch.Either
import com.pelrera.app.arch.SingleLiveEvent
import com.pelrera.app.models.wall.WallGraph
import com.pelrera.app.ui.common.BaseViewModel
import com.pelrera.app.ui.settings.LanguageGateway
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class DiplomaViewModel(
    private val languageGateway: LanguageGateway
) : BaseViewModel() {

    val showErrorSnack = SingleLiveEvent<Int>()
    val navigateToNextLevel = SingleLiveEvent<Unit>()
    lateinit var wallGraph: WallGraph

    fun requestLevelChange(): Job = launch {
        showLoader.value = true
        val either = languageGateway.changeLanguageLevel(
            wallGraph.currentLesson.idLanguage, wallGraph.nextLevelId!!.toInt())
        if (either is Either.Value) {
            navigateToNextLevel.call(Unit)
            showLoader.value = false
        } else if (either is Either.Error) {
            Timber.e("Fail -> Changing level")
            showErrorSnack.value = R.string.android_error_generic_title
            showLoader.value = false
        }
    }
}
