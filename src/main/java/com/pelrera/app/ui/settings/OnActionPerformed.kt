/*
 * Callback through which the languages adapter reports taps on a language or on its level.
 */
package com.pelrera.app.ui.settings

import com.pelrera.app.models.Language

interface OnActionPerformed {

    fun onLanguageClicked(languageId: Int, levelId: Int, isLanguageEnabled: Boolean)

    fun onLevelClicked(language: Language, currentUserLevelId: Int)
}
