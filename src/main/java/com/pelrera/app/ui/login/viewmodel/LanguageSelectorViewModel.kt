/*
 * Loads the languages a user can pick and enables a chosen language and level. Both calls turn the
 * loader on, run the LanguageGateway request in a coroutine, and hide the loader again in both
 * branches. A failed load raises a full error screen, while a failed change only posts a string
 * resource id for a snack.
 */
package com.pelrera.app.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelrera.app.R
import com.pelrera.app.arch.Either
import com.pelrera.app.arch.SingleLiveEvent
import com.pelrera.app.managers.SessionManager
import com.pelrera.app.models.Language
import com.pelrera.app.ui.common.BaseViewModel
import com.pelrera.app.ui.settings.LanguageGateway
import kotlinx.coroutines.launch
import timber.log.Timber

class LanguageSelectorViewModel(
    private val languageGateway: LanguageGateway,
    private val sessionManager: SessionManager
) : BaseViewModel() {


    /**
     * Keeps a mutable copy of the last loaded list alongside the LiveData the screen observes. It
     * stays null until a load succeeds.
     */
    var languagesInfo: ArrayList<Language>? = null
    val displayErrorScreen = SingleLiveEvent<Unit>()
    /**
     * Carries a string resource id rather than text, unlike the snack events in the other login
     * view models.
     */
    val showErrorSnack = SingleLiveEvent<Int>()
    val displayLanguageChanged = SingleLiveEvent<Unit>()
    val languagesInfoData = MutableLiveData<List<Language>>()


    fun getLanguagesInformation() = launch {

        showLoader.value = true

        val result = languageGateway.getLanguagesInformation(true)

        when (result) {

            is Either.Value -> {

                languagesInfo = ArrayList(result.value)
                languagesInfoData.value = result.value
                showLoader.value = false
            }

            is Either.Error -> {

                showLoader.value = false
                displayErrorScreen.call(Unit)
            }
        }
    }


    fun performLanguageChange(languageId: Int, levelId: Int) = launch {

        showLoader.value = true

        val result = languageGateway.enableLanguageLevel(languageId, levelId)

        when (result) {

            is Either.Value -> {
                // The session's learning language changes only after the gateway accepts the
                // change, so a failure leaves the session untouched.
                sessionManager.updateLearningLanguageByUser(languageId)
                displayLanguageChanged.call(Unit)
                showLoader.value = false
            }

            is Either.Error -> {
                Timber.e("Fail -> Enabling/Changing language")
                showLoader.value = false
                showErrorSnack.value = R.string.android_error_generic_title
            }
        }
    }

}
