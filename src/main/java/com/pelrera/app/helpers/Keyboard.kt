package com.pelrera.app.helpers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard shown for the window that holds the given view.
 */
fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Same as Context.hideKeyboard, with the context passed as the first argument.
 */
@JvmName("hideKeyboardFrom")
fun hideKeyboard(context: Context, view: View) {
    context.hideKeyboard(view)
}
