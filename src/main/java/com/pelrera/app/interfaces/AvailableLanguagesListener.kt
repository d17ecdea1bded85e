/*
 * Result callback: onSuccess receives a mutable list of Language, otherwise onError.
 */
package com.pelrera.app.interfaces

import com.pelrera.app.models.Language

interface AvailableLanguagesListener {
    fun onSuccess(languages: MutableList<Language>)
    fun onError()
}
