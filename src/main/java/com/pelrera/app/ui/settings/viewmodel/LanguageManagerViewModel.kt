/*
 * Loads the language catalogue and the user's courses, and enrols in or changes a language level,
 * publishing the results to the settings UI as LiveData and one-shot events. Each action runs in a
 * coroutine started by launch: it sets showLoader, awaits a LanguageGateway call, then branches on
 * Either. A successful load fills both the ArrayList field and its LiveData. A failed load fires
 * displayErrorScreen, while a failed write posts a string resource id to showErrorSnack. Only
 * enableOrChangeLanguage touches SessionManager.
 */
package com.pelrera.app.ui.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelrera.app.R
import com.pelrera.app.arch.Either
import com.pelrera.app.arch.SingleLiveEvent
import com.pelrera.app.managers.SessionManager
import com.pelrera.app.models.Language
import com.pelrera.app.models.UserCourseState
import com.pelrera.app.ui.common.BaseViewModel
import com.pelrera.app.ui.settings.LanguageGateway
import kotlinx.coroutines.launch
import timber.log.Timber

class LanguageManagerViewModel(
    private val sessionManager: SessionManager,
    private val languageGateway: LanguageGateway,
) : BaseViewModel() {
    val availableLanguagesData = MutableLiveData<List<Language>>()
    /**
     * This is a mutable copy of the list last posted to availableLanguagesData. It stays null
     * until the first successful load and keeps its old value when a later load fails.
     */
    var availableLanguages: ArrayList<Language>? = null
    val languagesUserIsLearningData = MutableLiveData<List<UserCourseState>>()
    var languagesUserIsLearning: ArrayList<UserCourseState>? = null
    val displayLanguageChanged = SingleLiveEvent<Unit>()
    val displayLevelChanged = SingleLiveEvent<Unit>()
    val showErrorSnack = SingleLiveEvent<Int>()
    val displayErrorScreen = SingleLiveEvent<Unit>()

    fun getLanguagesInformation() = launch {
        showLoader.value = true
        when (val response = languageGateway.getLanguagesInformation(false)) {
            is Either.Value -> {
                showLoader.value = false
                // ArrayList(...) copies the response, so changing this field leaves the list held
                // by the LiveData unchanged.
                availableLanguages = ArrayList(response.value)
                availableLanguagesData.value = response.value
            }
            is Either.Error -> {
                Timber.e("Fail -> Get languages information")
                showLoader.value = false
                displayErrorScreen.call(Unit)
            }
        }
    }

    fun loadLanguagesUserIsLearning() = launch {
        showLoader.value = true
        when (val response = languageGateway.getLanguagesUserIsLearning()) {
            is Either.Value -> {
                // The same copy rule applies here, and the field is likewise null until a
                // successful load.
                languagesUserIsLearning = ArrayList(response.value)
                languagesUserIsLearningData.value = response.value
                showLoader.value = false
            }
            is Either.Error -> {
                Timber.e("Fail -> Get languages information")
                showLoader.value = false
                displayErrorScreen.call(Unit)
            }
        }
    }

    /**
     * isLanguageEnabled picks the gateway call. For example, (3, 2, false) enrols through
     * enableLanguageLevel(3, 2), and (3, 2, true) calls changeLanguageLevel(3, 2).
     */
    fun enableOrChangeLanguage(languageId: Int, levelId: Int, isLanguageEnabled: Boolean) = launch {
        showLoader.value = true
        val response = if (!isLanguageEnabled) languageGateway.enableLanguageLevel(languageId, levelId) else languageGateway.changeLanguageLevel(languageId, levelId)
        when (response) {
            is Either.Value -> {
                // The session is updated before displayLanguageChanged fires, so observers
                // reacting to the event find the new learning language already stored.
                sessionManager.updateLearningLanguageByUser(languageId)
                displayLanguageChanged.call(Unit)
                showLoader.value = false
            }
            is Either.Error -> {
                Timber.e("Fail -> Enabling/Changing language")
                showLoader.value = false
                // The value is a resource id, so the observer has to resolve it to text.
                showErrorSnack.value = R.string.android_error_generic_title
            }
        }
    }

    /**
     * This uses the same gateway call as the change branch above, but it leaves SessionManager
     * untouched and fires displayLevelChanged instead.
     */
    fun updateLevel(languageId: Int, levelId: Int) = launch {
        showLoader.value = true
        val response = languageGateway.changeLanguageLevel(languageId, levelId)
        when (response) {
            is Either.Value -> {
                displayLevelChanged.call(Unit)
                showLoader.value = false
            }
            is Either.Error -> {
                Timber.e("Fail -> Changing level")
                showLoader.value = false
                showErrorSnack.value = R.string.android_error_generic_title
            }
        }
    }
}
