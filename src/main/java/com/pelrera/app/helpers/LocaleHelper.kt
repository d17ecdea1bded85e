/*
 * Persists a chosen language code and applies it: onAttach restores the saved code, defaulting to
 * the current default Locale language, and setLocale saves it, makes it the default Locale and
 * returns a context created from a configuration carrying that locale and its layout direction.
 */
package com.pelrera.app.helpers

import android.content.Context
import com.pelrera.app.extensions.readString
import com.pelrera.app.extensions.saveString
import java.util.Locale

object LocaleHelper {

    fun onAttach(context: Context): Context {
        val language = context.readString("com.pelrera.app.PREFS_LOCALE", Locale.getDefault().language)
            ?: Locale.getDefault().language
        return setLocale(context, language)
    }


    fun setLocale(context: Context, language: String): Context {
        context.saveString("com.pelrera.app.PREFS_LOCALE", language)

        val locale = Locale(language)
        Locale.setDefault(locale)

        return updateResources(context, locale)
    }


    private fun updateResources(context: Context, locale: Locale): Context {
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)

        return context.createConfigurationContext(configuration)
    }

}
