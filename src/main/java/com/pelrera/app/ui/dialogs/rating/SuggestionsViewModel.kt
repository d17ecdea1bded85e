/*
 * Sends feedback text through SettingsGateway and turns the outcome into dialog events. Both
 * outcomes post a message, but only success or opening email posts a dismiss. showMessage and
 * dismissDialog are how results reach the UI.
 */
package com.pelrera.app.ui.dialogs.rating

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.pelrera.app.R
import com.pelrera.app.arch.Either
import com.pelrera.app.arch.SingleLiveEvent
import com.pelrera.app.extensions.sendEmail
import com.pelrera.app.extensions.trimSpaces
import com.pelrera.app.helpers.Constants
import com.pelrera.app.ui.common.BaseViewModel
import com.pelrera.app.ui.settings.SettingsGateway
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class SuggestionsViewModel(private val context: Context,
                           private val settingsGateway: SettingsGateway
) : BaseViewModel() {

    val showMessage = SingleLiveEvent<String>()
    val dismissDialog = SingleLiveEvent<Unit>()

    fun sendSuggestions(suggestions: String): Job = launch {
        // Blank input stops here with no message, so the dialog stays as it was.
        if (suggestions.trimSpaces().isEmpty()) return@launch
        when (val result = settingsGateway.sendSuggestions(suggestions)) {
            is Either.Value -> {
                showMessage.value = context.getString(R.string.contact_send_process_success)
                dismissDialog.call(Unit)
            }
            is Either.Error -> {
                Timber.e(result.error, "Fail -> Send suggestions")
                showMessage.value = result.error.getMessage(context)
            }
        }
    }

    fun sendEmail(activity: AppCompatActivity) {
        activity.sendEmail(Constants.CONTACT_EMAIL, activity.getString(R.string.android_suggestions_title))
        // Dismisses right after handing off to the email app, without waiting for any result from
        // it.
        dismissDialog.call(Unit)
    }
}
