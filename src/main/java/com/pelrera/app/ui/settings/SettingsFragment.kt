/*
 * Settings screen whose preference tree comes from an XML resource. onCreate wires the language
 * and remove-account preferences, then subscribes to the view model's redirect, message and loader
 * streams. A language change notifies the hosting activity, stores the new locale through
 * LocaleHelper and recreates the activity. Remove-account asks for a password in a dialog and
 * hands any non-empty entry to the view model. A redirect opens the intro screen after a short
 * delay and finishes the current activity.
 */
package com.pelrera.app.ui.settings

import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.pelrera.app.R
import com.pelrera.app.extensions.showToast
import com.pelrera.app.helpers.LocaleHelper
import com.pelrera.app.ui.login.IntroActivity
import com.pelrera.app.ui.settings.viewmodel.SettingsViewModel
import com.pelrera.app.views.LoadingDialog
import java.util.Locale
import org.koin.android.ext.android.getKoin

class SettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences)
    }

    /**
     * Resolved from Koin when the fragment is constructed, so the view model must be registered
     * before this fragment is created.
     */
    private val viewModel: SettingsViewModel = getKoin().get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate, because that call runs onCreatePreferences and builds the
        // tree findPreference searches.
        manageLanguageChanges()
        // Observers are bound to the fragment's lifecycle, so they stop receiving events once it
        // is destroyed.
        viewModel.redirectToIntroScreen.observe(this, Observer {
            redirectToIntroScreen()
        })
        viewModel.showMessage.observe(this, Observer { showToast(it) })
        viewModel.showLoader.observe(this, Observer { LoadingDialog.showLoader(activity, it) })
    }

    private fun manageLanguageChanges() {
        val context = activity?.applicationContext!!
        val defaultLanguage = Locale.getDefault().language
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Mutable and captured by the listener below, so later picks are compared with the last
        // chosen code; for example, stored "en", pick "es" recreates, then picking "es" again does
        // nothing.
        var settingLocale = sharedPreferences.getString(getString(R.string.settings_app_language_key), defaultLanguage)!!

        findPreference<ListPreference>(getString(R.string.settings_app_language_key))?.value = defaultLanguage
        // The hosting activity is cast to SettingsUpdate, so it must implement that interface.
        findPreference<ListPreference>(getString(R.string.settings_app_language_key))?.setOnPreferenceChangeListener { preference, newValue ->
            if (settingLocale != newValue) {
                (activity as SettingsUpdate).onLanguageChanged()
                settingLocale = newValue.toString()
                LocaleHelper.setLocale(context, settingLocale)
                activity?.recreate()
            }
            // Returning true lets the ListPreference persist the selected value.
            true
        }

        findPreference<Preference>(getString(R.string.settings_app_remove_account_key))?.setOnPreferenceClickListener { _ ->
            showRemoveAccountDialog()
            true
        }

    }

    private fun showRemoveAccountDialog() {
        var passwordEditText: EditText
        val dialogBuilder: AlertDialog.Builder
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_remove_account, null)
        passwordEditText = dialogView.findViewById(R.id.password_text)
        passwordEditText.requestFocus()
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.AlertDialogNoTitleCustom)
        dialogBuilder = AlertDialog.Builder(contextThemeWrapper)
        dialogBuilder.setView(dialogView)
                .setPositiveButton(R.string.base_accept) { _, _ ->
                    if (passwordEditText.text.toString().isNotEmpty()) {
                        // An empty password just closes the dialog without a request.
                        viewModel.removeAccount(passwordEditText.text.toString())
                    }
                }.setNegativeButton(R.string.base_cancel) { _, _ ->

                }
        val dialog = dialogBuilder.create()
        dialog.show()
    }


    private fun redirectToIntroScreen() {
        val handler = Handler()
        handler.postDelayed({
            // The fragment may be detached during the 100 ms delay, so navigation is skipped in
            // that case.
            if (isAdded) {
                activity?.run {
                    this@SettingsFragment.startActivity(IntroActivity.getStartIntent(this))
                    // Finishing removes the settings screen from the back stack.
                    finish()
                }
            }
        }, 100)

    }
}
