/*
 * Shows an alert dialog with one radio button per level of a language, pre-checking the user's
 * current level. On accept it passes the language id and the checked level id to an OnLevelUpdate
 * listener. Callers create it with newInstance and must call setData and setListener before it is
 * shown, because onCreateDialog reads both lateinit fields. The level ids, their names and the
 * inflated rows share one index, which getSelectedLevelId uses to map a checked row back to a
 * level id.
 */
package com.pelrera.app.ui.settings.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.pelrera.app.R
import com.pelrera.app.extensions.views
import com.pelrera.app.helpers.LanguageHelper
import com.pelrera.app.models.Language
import com.pelrera.app.ui.settings.OnLevelUpdate

class LanguageLevelsDialogFragment : DialogFragment() {

    private lateinit var language: Language
    /**
     * -1 leaves every radio button unchecked unless a level id happens to equal it.
     */
    private var currentUserLevelId: Int = -1
    private lateinit var levelUpdateListener: OnLevelUpdate
    private lateinit var levelListViewGroup: ViewGroup

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_language_level_picker, null).apply {
            setupViews(this)
        }
        
        // Cancel only dismisses the dialog; only accept notifies the listener.
        val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogNoTitleCustom))
            .setView(view)
            .setPositiveButton(R.string.base_accept) { _, _ -> levelUpdateListener.onLevelUpdate(language.languageId, getSelectedLevelId(levelListViewGroup))}
            .setNegativeButton(R.string.base_cancel) { _, _ -> }

        return builder.create()
    }

    fun setData(_language: Language, _currentUserLevelId: Int) {
        language = _language
        currentUserLevelId = _currentUserLevelId
    }

    fun setListener(listener: OnLevelUpdate) {
        levelUpdateListener = listener
    }

    private fun setupViews(rootView: View) {
        rootView.findViewById<TextView>(R.id.label_title).text = getString(R.string.android_language_level_picker_dialog, LanguageHelper.getLanguage(requireContext(), language.languageId))

        rootView.findViewById<ViewGroup>(R.id.levels_list).apply {
            levelListViewGroup = this
            // Rows are added in levelIds order, so a child's position equals the index of its
            // level id. levelNames must be at least as long as levelIds.
            removeAllViews()
            language.levelIds.forEachIndexed { index, levelId ->
                LayoutInflater.from(this@LanguageLevelsDialogFragment.context).inflate(R.layout.list_language_manager_level_item, this, false).apply {
                    findViewById<RadioButton>(R.id.level_radio_button).apply {
                        isChecked = currentUserLevelId == levelId
                        // The label reads as the level description followed by its level code in
                        // parentheses.
                        text = String.format("%s (%s)", LanguageHelper.getLanguageLevelDescription(this.context, levelId, language.levelNames[index]), LanguageHelper.getLanguageLevelCode(this.context, levelId))

                        setOnClickListener {
                            setRadioButtons(levelListViewGroup, index)
                        }
                    }

                    addView(this)
                }
            }
        }
    }

    private fun setRadioButtons(parent: ViewGroup, selectedRowIndex: Int) {
        parent.views().forEachIndexed { index, viewChild ->
            if (viewChild is RadioButton) {
                viewChild.isChecked = index == selectedRowIndex
            }
        }
    }

    private fun getSelectedLevelId(parent: ViewGroup): Int {
        val selectedLevelIdIndex = parent.views().indexOfFirst { it is RadioButton && it.isChecked }
        // Pressing accept with no row checked throws IllegalStateException. This happens when no
        // level matched currentUserLevelId and the user tapped none.
        check(selectedLevelIdIndex >= 0) { "A level must be selected" }
        return language.levelIds[selectedLevelIdIndex]
    }

    companion object {
        fun newInstance() = LanguageLevelsDialogFragment()
    }
}
