package com.pelrera.app.ui.settings

/**
 * SettingsFragment casts its activity to this; called before the new locale is applied.
 */
interface SettingsUpdate{
    // Language key has been changed. You may reset ui using this callback
    fun onLanguageChanged()
}
