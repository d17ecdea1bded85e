/*
 * A listener that the translations snackbar calls when the bar appears and when it is dismissed.
 */
package com.pelrera.app.helpers

interface TranslationCallback {
    fun onShown()
    fun onDismissed()
}
