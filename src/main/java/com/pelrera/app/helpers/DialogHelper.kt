/*
 * Shows two-button confirmation dialogs and one-button message dialogs in the AlertDialogCustom
 * style. Each public overload only resolves button labels, from fixed OK/Cancel strings or from
 * given string resource IDs. It then hands off to one builder method that creates and shows the
 * dialog. Messages are passed through fromHtml before display. When the title is null or empty,
 * the title bar is removed. Button callbacks run before the dialog is dismissed.
 */
package com.pelrera.app.helpers

import android.content.Context
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.pelrera.app.R
import com.pelrera.app.extensions.fromHtml

object DialogHelper {

    fun showConfirmation(context: Context,
                         title: String? = null,
                         message: String,
                         positive: () -> Unit = {},
                         negative: () -> Unit = {}) {

        // This overload always uses the OK and Cancel strings, so labels can't be changed through
        // it.
        val positiveButtonText = context.getString(R.string.base_ok)
        val negativeButtonText = context.getString(R.string.base_cancel)
        showConfirmation(context, title, message, positiveButtonText, positive, negativeButtonText, negative)
    }

    fun showConfirmation(context: Context,
                         title: String? = null,
                         message: String,
                         positiveText: Int = R.string.base_ok,
                         positive: () -> Unit = {},
                         negativeText: Int = R.string.base_cancel,
                         negative: () -> Unit = {}) {

        // Resolves the given resource IDs here; an ID with no string resource makes getString
        // throw before any dialog is built.
        val positiveButtonText = context.getString(positiveText)
        val negativeButtonText = context.getString(negativeText)
        showConfirmation(context, title, message, positiveButtonText, positive, negativeButtonText, negative)
    }

    private fun showConfirmation(context: Context,
                                 title: String? = null,
                                 message: String,
                                 positiveButtonText: String,
                                 positive: () -> Unit,
                                 negativeButtonText: String,
                                 negative: () -> Unit) {
        AlertDialog.Builder(context, R.style.AlertDialogCustom).apply {
            setTitle(title)
            setMessage(message.fromHtml())
            // The caller's lambda runs first and the dismiss follows. Callers get no dialog handle
            // and need not dismiss it themselves.
            setPositiveButton(positiveButtonText) { dialog, _ ->
                positive()
                dialog.dismiss()
            }
            setNegativeButton(negativeButtonText) { dialog, _ ->
                negative()
                dialog.dismiss()
            }
        }.create().apply {
            // Window features must be requested before the dialog's content is installed, which
            // happens on show. So this sits between create() and show(). Example: title "" or null
            // hides the title area, while "Error" keeps it.
            if (title.isNullOrEmpty()) {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
        }.show()
    }

    /**
     * The named arguments and trailing empty lambda route this call to the overload that takes
     * positiveText, with title left null.
     */
    fun showMessage(context: Context, message: String) {
        val buttonText = context.getString(R.string.base_ok)
        showMessage(context, message = message, positiveText = buttonText) { }
    }

    fun showMessage(context: Context, title: String? = null, message: String) {
        val buttonText = context.getString(R.string.base_ok)
        showMessage(context, title, message, buttonText) { }
    }

    /**
     * The label is always the OK string; use the next overload to pass a custom positiveText.
     */
    fun showMessage(context: Context,
                    title: String? = null,
                    message: String,
                    positive: () -> Unit = {}) {
        val buttonText = context.getString(R.string.base_ok)
        showMessage(context, title, message, buttonText, positive)
    }

    /**
     * The positiveText default is evaluated from context at call time, so it follows the current
     * locale's OK string.
     */
    fun showMessage(context: Context,
                    title: String? = null,
                    message: String,
                    positiveText: String = context.getString(R.string.base_ok),
                    positive: () -> Unit = {}) {

        AlertDialog.Builder(context, R.style.AlertDialogCustom).apply {
            setTitle(title)
            setMessage(message.fromHtml())
            setPositiveButton(positiveText) { dialog, _ ->
                positive()
                dialog.dismiss()
            }
        }.create().apply {
            if (title.isNullOrEmpty()) {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
        }.show()
    }
}
