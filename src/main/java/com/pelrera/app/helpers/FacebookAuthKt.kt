@file:JvmName("FacebookAuthKt")

package com.pelrera.app.helpers

import android.content.Context
import com.facebook.FacebookException
import com.pelrera.app.MainApplication
import com.pelrera.app.R

// Falls back to a generic or no-connection text when the exception carries no message.
fun FacebookException.getMessage(context: Context?): String? {
    // Connectivity is checked only when the exception has no message of its own.
    return message ?: if (!MainApplication.isOnline) {
        context?.getString(R.string.android_connection_no_internet)
    } else {
        context?.getString(R.string.android_error_generic_title)
    }
}
