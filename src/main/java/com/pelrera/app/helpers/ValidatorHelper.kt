/*
 * Holds stateless input checks: an email pattern match after spaces are trimmed, minimum lengths,
 * the presence of spaces, and non-blank name fields.
 */
package com.pelrera.app.helpers

import android.util.Patterns
import com.pelrera.app.extensions.isEmpty
import com.pelrera.app.extensions.trimSpaces

object ValidatorHelper {

    fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email.trimSpaces()).matches()
    }
    /**
     * The limit is inclusive, so a length equal to minLength passes.
     */
    fun checkFieldLength(text: String, minLength: Int): Boolean{
      return (text.length >= minLength)
    }
    fun hasEmptySpaces(text: String): Boolean{
        return text.contains(" ")
    }
    fun isPersonalInfoValid(name: String, surname: String): Boolean {
        return (!name.trimSpaces().isEmpty() && !surname.trimSpaces().isEmpty())
    }

    fun isPasswordValid(password: String): Boolean {
        // A length of exactly 6 passes. The password is not trimmed here, so spaces count toward
        // its length.
        return password.length >= MIN_PASSWORD_LENGTH
    }

    const val MIN_PASSWORD_LENGTH = 6
}
