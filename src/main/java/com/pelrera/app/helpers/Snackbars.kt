/*
 * Builds and shows Material snackbars over a given view, with app colors applied before each is
 * shown. The overloads that take string resources resolve their text through the view's context
 * and pass it to the String versions, which share private builders for plain bars and bars with an
 * action. The feedback and translations variants restyle the snackbar's built-in text view
 * directly. The translations variant also forwards show and dismiss events to an optional
 * TranslationCallback.
 */
package com.pelrera.app.helpers

import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.pelrera.app.R
import com.pelrera.app.extensions.getCompatColor

fun longSnackBar(parent: View, @StringRes messageId: Int) {
    longSnackBar(parent, parent.context.getString(messageId))
}

fun longSnackBar(parent: View, message: String) {
    buildSimpleSnackBar(parent, message, Snackbar.LENGTH_LONG)
}

fun indefiniteSnackBar(parent: View, message: String) {
    buildSimpleSnackBar(parent, message, Snackbar.LENGTH_INDEFINITE)
}

/**
 * Both plain variants use this builder; they differ only in the duration they pass in.
 */
private fun buildSimpleSnackBar(parent: View, message: String, duration: Int) {
    val snackbar = Snackbar.make(parent, message, duration)
    snackbar.view.setBackgroundColor(parent.context.getCompatColor(R.color.status_bar))
    snackbar.show()
}

fun indefiniteSnackBar(parent: View, @StringRes messageId: Int, @StringRes actionId: Int, callback: View.OnClickListener) {
    val message = parent.context.getString(messageId)
    val action = parent.context.getString(actionId)
    buildComplexSnackBar(parent, message, Snackbar.LENGTH_INDEFINITE, action, callback)
}

private fun buildComplexSnackBar(
    parent: View,
    message: String,
    duration: Int,
    action: String,
    callback: View.OnClickListener
) {
    val snackbar = Snackbar.make(parent, message, duration)
    snackbar.view.setBackgroundColor(parent.context.getCompatColor(R.color.status_bar))
    // The caller's listener runs when the action label is tapped, and Snackbar then dismisses the
    // bar.
    snackbar.setAction(action, callback)
    snackbar.setActionTextColor(parent.context.getCompatColor(R.color.pelrera_green))
    snackbar.show()
}

fun feedbackSnackBar(parent: View, message: Spanned) {
    val context = parent.context
    val snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_INDEFINITE)
    snackbar.setActionTextColor(context.getCompatColor(R.color.pelrera_blue))
    // An empty handler still adds an OK button, and tapping it dismisses this indefinite bar,
    // since Snackbar closes itself after an action click.
    snackbar.setAction(R.string.base_ok) {}

    snackbar.view.setBackgroundColor(context.getCompatColor(R.color.background_gray))
    // This looks up Material's own message view so its line limit and color can be changed, which
    // lets longer feedback show on up to six lines.
    val textView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    textView.maxLines = 6
    textView.setTextColor(context.getCompatColor(R.color.font_black))
    snackbar.show()
}

fun translationsSnackBar(parent: View, message: Spanned, callback: TranslationCallback?) {
    val context = parent.context
    val snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_INDEFINITE)
    snackbar.setActionTextColor(context.getCompatColor(R.color.font_whitish))
    snackbar.setAction(R.string.base_ok) {}

    snackbar.view.setBackgroundColor(context.getCompatColor(R.color.pelrera_green))
    val textView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    textView.maxLines = 10
    textView.setTextColor(context.getCompatColor(android.R.color.white))
    // When the callback is null the bar still shows and dismisses, and only the notifications are
    // skipped. onDismissed also fires when the OK action closes the bar.
    snackbar.addCallback(object : Snackbar.Callback() {
        override fun onShown(sb: Snackbar) {
            super.onShown(sb)
            callback?.onShown()
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            callback?.onDismissed()
        }
    })
    snackbar.show()
}
