/*
 * Wraps a failure and turns it into a localised message. A refused connection maps to the
 * no-internet text, either timeout type to the weak-connection text, and anything else to a
 * generic error title.
 */
package com.pelrera.app.network

import android.content.Context

import com.pelrera.app.R

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

class XError(private val throwable: Throwable = Throwable()): Error(throwable){

    fun getMessage(context: Context): String {
        val stringResId = when(throwable) {
            is ConnectException -> R.string.android_connection_no_internet
            is TimeoutException, is SocketTimeoutException -> R.string.android_connection_weak
            else -> R.string.android_error_generic_title
        }
        return context.getString(stringResId)
    }
}
