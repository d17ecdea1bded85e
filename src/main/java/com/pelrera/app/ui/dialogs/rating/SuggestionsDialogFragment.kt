/*
 * Shows a dialog where the user types feedback and sends it through SuggestionsViewModel, or opens
 * an email link instead. The fragment builds the view and the outgoing text, putting device
 * details in front of it. The view model does the sending and reports back through two events
 * observed in onCreate: a toast message and a dismiss request. The send button only starts
 * sending, so the dialog stays open after a failure and closes when the view model signals
 * success.
 */
package com.pelrera.app.ui.dialogs.rating

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.pelrera.app.R
import com.pelrera.app.extensions.fromHtml
import com.pelrera.app.extensions.showToast
import com.pelrera.app.extensions.trimSpaces
import com.pelrera.app.helpers.Constants
import com.pelrera.app.interfaces.ShortDelayClickListener
import com.pelrera.app.managers.SessionManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class SuggestionsDialogFragment : DialogFragment(), KoinComponent {

    private val sessionManager: SessionManager = get()
    private val viewModel: SuggestionsViewModel = get()
    private lateinit var suggestionsEditText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner, so these observers stop when it is destroyed. The
        // safe call on context covers a detached fragment.
        viewModel.showMessage.observe(this) { context?.showToast(it) }
        viewModel.dismissDialog.observe(this) { dialog?.dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.dialog_suggestions, null)
        setupViews(rootView)
        val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogNoTitleCustom))
        // The null listener only creates the send button. Its real handler is attached once the
        // dialog is shown.
        builder.setView(rootView)
            .setPositiveButton(R.string.base_send, null)
            .setNegativeButton(R.string.base_cancel) { _, _ -> }
        return builder.create().apply {
            // getButton returns the button only after the dialog is shown. Replacing the button's
            // own click listener skips AlertDialog's automatic dismiss, so only dismissDialog
            // closes the dialog.
            setOnShowListener { dialog ->
                (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    viewModel.sendSuggestions(getSuggestions())
                }
            }
        }
    }

    private fun setupViews(rootView: View) {
        suggestionsEditText = rootView.findViewById(R.id.suggestions_text)
        suggestionsEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId and EditorInfo.IME_MASK_ACTION) {
                EditorInfo.IME_ACTION_DONE -> {
                    viewModel.sendSuggestions(getSuggestions())
                }
            }
            false
        }
        rootView.findViewById<TextView>(R.id.contact_email_link).apply {
            text = getString(R.string.android_suggestions_contact_email, Constants.CONTACT_EMAIL).fromHtml()
            setOnClickListener(ShortDelayClickListener { viewModel.sendEmail(activity as AppCompatActivity) })
        }
    }

    /**
     * Device details come first, each line ending in <br /> markup, followed by the user's text. A
     * blank text gives an empty suggestion, which the view model doesn't send.
     */
    private fun getSuggestions(): String =
        if (suggestionsEditText.text.toString().trimSpaces().isEmpty()) "" else getExtraInfo().plus(suggestionsEditText.text)

    private fun getExtraInfo(): String {
        return StringBuilder().apply {
            append("App version: 3.5.5<br />")
            // When there is no user, the text reads null instead of failing.
            append("User ID: ${sessionManager.user?.userId}<br />")
            append("Android OS: ${Build.VERSION.RELEASE}<br />")
            append("Device name: ${Build.MANUFACTURER}<br />")
            append("Device model: ${Build.MODEL}<br />")
        }.toString()
    }

    companion object {
        fun newInstance(): SuggestionsDialogFragment {
            return SuggestionsDialogFragment()
        }
    }
}
