package com.pelrera.app.managers

import android.app.Activity
import com.pelrera.app.R
import com.pelrera.app.extensions.launchGooglePlay
import com.pelrera.app.helpers.DialogHelper

/**
 * Tells the user that this version of the app is no longer supported by the backend.
 */
object DeprecationManager {

    /**
     * Shows the deprecated-app dialog. Its button opens the app's page in the store (or in the
     * browser when no store is installed) so the user can update.
     */
    fun showDeprecatedAppDialog(activity: Activity) {
        DialogHelper.showMessage(
            activity,
            message = activity.getString(R.string.apps_deprecated_message),
            positiveText = activity.getString(R.string.android_update)
        ) {
            activity.launchGooglePlay()
        }
    }
}
